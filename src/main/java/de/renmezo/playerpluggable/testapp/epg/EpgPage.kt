/*
 * A custom RelativeLayout that shows a grid of scheduled items per brand, alongside a horizontal
 * timeline, a brand column, a date strip and a now line. When the layout is attached, retry clicks
 * and now-button clicks are merged into Load intents. The stream is seeded with one initial Load,
 * passed through the presenter, and each resulting state is rendered on the main thread. Each
 * RecyclerView adapter is created once, from the first finished state that has the data it needs;
 * later states only update grid items or scroll. Scroll sync, date selection and time changes
 * dispatch intents back to the presenter, and the shared lastUpdate carries the time they report.
 */
package de.renmezo.playerpluggable.testapp.epg

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.av
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import com.jakewharton.rxbinding2.view.clicks
import de.renmezo.playerpluggable.testapp.R
import de.renmezo.playerpluggable.testapp.widget.ContentController
import de.renmezo.pluggable.core.data.Brand
import de.renmezo.pluggable.core.event.EventDispatcher
import de.renmezo.pluggable.core.util.setVisible
import de.renmezo.tracking.api.Tracker
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.Date

class EpgPage @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    companion object {

        /**
         * Maps each list position to that brand's channel id, so grid row i resolves to the
         * channel of list[i]; brands with channel ids 7 and 9 give {0→7, 1→9}, and an empty list
         * gives an empty array.
         */
        private fun buildChannelIds(list: List<Brand>): SparseArray<Int> {
            val result = SparseArray<Int>(list.size)
            list.forEachIndexed { index, brand -> result.put(index, brand.channel.id) }
            return result
        }
    }

    private val retryWidget: ContentController = b.b.a.a.a_2.a(this).b(b.b.a.g(ContentController::class.java, null)).a(Unit) as ContentController

    /**
     * Used both as the transformer of the click stream and as the target of dispatch calls from
     * date selection and idle scrolling.
     */
    private val stateTransformer: EpgPresenter = b.b.a.a.a_2.a(this).b(b.b.a.g(EpgPresenter::class.java, null)).a(Unit) as EpgPresenter
    internal val pluginCore: EventDispatcher = b.b.a.a.a_2.a(this).b(b.b.a.g(EventDispatcher::class.java, null)).a(Unit) as EventDispatcher
    internal val tracker: Tracker = b.b.a.a.a_2.a(this).b(b.b.a.g(Tracker::class.java, null)).a(Unit) as Tracker
    /**
     * Created in onAttachedToWindow and disposed in onDetachedFromWindow.
     */
    private var subscription: Disposable? = null
    /**
     * Set only after a non-error, non-loading state has been fully rendered.
     */
    internal var lastState: EpgViewState? = null

    /**
     * Starts at construction time and is overwritten by each non-error state's currentTime and by
     * onTimeChanged; Scrolled intents and the now line read it.
     */
    private var lastUpdate: Long = System.currentTimeMillis()

    private var viewCache: HashMap<Int, View>? = null

    /**
     * Creates the map lazily and memoizes findViewById per id; a lookup that returns null stores
     * null, so the next call for that id searches again.
     */
    fun findCachedView(id: Int): View {
        if (viewCache == null) viewCache = HashMap()
        var view = viewCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val retry = retryWidget.retry
        val nowButtonClicks = (findCachedView(R.id.epg_now_button) as Button).clicks()
        // startWith below emits one Load before any click, so the first state arrives without user
        // action; observeOn is needed because the subscriber touches views.
        val clicks = Observable.merge<Unit>(retry, nowButtonClicks)
        subscription = clicks
                .map<EpgIntent> { EpgIntent.Load }
                .startWith(EpgIntent.Load)
                .compose(stateTransformer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    (findCachedView(R.id.epg_loading_indicator) as ProgressBar).setVisible(it.loading)

                    // The loading indicator above follows every state, error states included; an
                    // error keeps the existing content, lastUpdate and lastState untouched.
                    if (it.error != null) {
                        retryWidget.showError(it.error, true)
                    } else {
                        retryWidget.showContent()

                        lastUpdate = it.currentTime

                        // Everything below runs only for finished loads; the now button is shown
                        // only when there are grid items.
                        if (!it.loading) {
                            (findCachedView(R.id.epg_now_button) as Button).setVisible(it.items.isNotEmpty())

                            // Built once from the first finished state's date range; later states
                            // with other ranges do not rebuild it.
                            if ((findCachedView(R.id.epg_timeline) as RecyclerView).adapter == null) {
                                (findCachedView(R.id.epg_timeline) as RecyclerView).layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                                (findCachedView(R.id.epg_timeline) as RecyclerView).adapter = EpgTimelineAdapter(it.startDate.time, it.endDate.time)
                            }

                            // Skipped while brands are empty, so a later state with brands can
                            // still create the column.
                            if ((findCachedView(R.id.epg_brands) as RecyclerView).adapter == null && it.brands.isNotEmpty()) {
                                (findCachedView(R.id.epg_brands) as RecyclerView).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                                val items = mutableListOf<EpgBrandItem>()
                                it.brands.forEach {
                                    val brand = it
                                    items.add(EpgBrandItem(brand))
                                }
                                (findCachedView(R.id.epg_brands) as RecyclerView).adapter = EpgBrandAdapter(items)

                            }

                            // Starts with today selected; the listener's DateChanged carries the
                            // currentTime of the state that created the adapter, captured as it.
                            if ((findCachedView(R.id.epg_date) as RecyclerView).adapter == null) {
                                (findCachedView(R.id.epg_date) as RecyclerView).layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                                (findCachedView(R.id.epg_date) as RecyclerView).adapter = EpgDateAdapter(it.startDate, it.endDate, Date(), object : OnDaySelectedListener {
                                    override fun onDaySelected(day: Date) {
                                        ((findCachedView(R.id.epg_date) as RecyclerView).adapter as EpgDateAdapter).selectDay(day)
                                        stateTransformer.dispatch(EpgIntent.DateChanged(day, it.currentTime))
                                    }
                                })
                                av().a((findCachedView(R.id.epg_date) as RecyclerView))
                            }

                            // Runs once, on the first finished state with items; later states with
                            // itemsUpdated only replace the adapter's items.
                            if ((findCachedView(R.id.epg) as RecyclerView).adapter == null && it.items.isNotEmpty()) {
                                // Half the grid width in pixels, so the current time lands
                                // mid-screen; it is 0 if the grid has not been laid out yet.
                                val halfWith: Int = ((findCachedView(R.id.epg) as RecyclerView).width / 2).toInt()
                                val time = it.currentTime - halfWith * EpgAdapter.timePerPixel()
                                val epgTimeLineItemDuration = ((findCachedView(R.id.epg_timeline) as RecyclerView).adapter as EpgTimelineAdapter).itemDuration(time)
                                val epgStart = System.currentTimeMillis() - ((findCachedView(R.id.epg_timeline) as RecyclerView).adapter as EpgTimelineAdapter).startTime
                                // Pixels elapsed since the timeline start, minus half the width;
                                // e.g. 3500 px elapsed and halfWith 500 give positions 3000.
                                val positions = (epgStart / TimeUtils.millisPerPixel()).toInt() - halfWith
                                // Timeline item index; with positions 3000 and item duration 400
                                // this is 7, and the remainder 200 becomes the negative scroll
                                // offset into item 7.
                                val offset = positions / epgTimeLineItemDuration
                                val timelineParams = (findCachedView(R.id.epg_timeline) as RecyclerView).layoutParams as RelativeLayout.LayoutParams
                                // Integer division, so offset 7 yields a left margin of -3.
                                timelineParams.leftMargin = -(offset / 2)
                                (findCachedView(R.id.epg_timeline) as RecyclerView).layoutParams = timelineParams

                                ((findCachedView(R.id.epg_timeline) as RecyclerView).layoutManager as LinearLayoutManager).scrollToPositionWithOffset(offset, -(positions % epgTimeLineItemDuration))

                                (findCachedView(R.id.epg) as RecyclerView).adapter = EpgAdapter(context, pluginCore, tracker, it.items as ArrayList<EpgItemState>, buildChannelIds(it.brands), it.currentTime, object : OnTimeChangedListener {
                                    // Selects and scrolls to the day containing time, then stores
                                    // time in lastUpdate for later Scrolled intents and redraws
                                    // the now line from it.
                                    override fun onTimeChanged(time: Long) {
                                        ((findCachedView(R.id.epg_date) as RecyclerView).adapter as EpgDateAdapter).selectDay(Date(time))
                                        (findCachedView(R.id.epg_date) as RecyclerView).scrollToPosition(((findCachedView(R.id.epg_date) as RecyclerView).adapter as EpgDateAdapter).selectedPosition())

                                        lastUpdate = time

                                        updateNowLine(lastUpdate)
                                    }
                                })
                                (findCachedView(R.id.epg) as RecyclerView).layoutManager = EpgLayoutManager(it.startDate, it.endDate, it.brands.size)
                            } else if (it.itemsUpdated) {
                                ((findCachedView(R.id.epg) as RecyclerView).adapter as EpgAdapter).updateItems(it.items as ArrayList<EpgItemState>)
                            }

                            // Applies only when the grid exists and the state asks for a date jump
                            // or "now".
                            if ((findCachedView(R.id.epg) as RecyclerView).adapter != null && (it.dateChanged || it.nowRequested)) {
                                // Pixel distance from the adapter's start to currentTime;
                                // subtracting half the width in scrollBy centres that time, e.g.
                                // 600 px on an 800 px-wide grid scrolls by 200.
                                val offset = ((it.currentTime - ((findCachedView(R.id.epg) as RecyclerView).adapter as EpgAdapter).startTime) / EpgAdapter.MILLIS_PER_PIXEL).toInt()
                                val startOffset = (findCachedView(R.id.epg) as RecyclerView).width / 2
                                (findCachedView(R.id.epg) as RecyclerView).scrollBy(offset - startOffset, 0)
                            }

                            lastState = it
                        }
                    }
                }
    }

    override fun onDetachedFromWindow() {
        // Disposing first stops state emissions from touching views after detach.
        subscription?.dispose()

        super.onDetachedFromWindow()
    }

    /**
     * Places the line at the grid's x plus the pixels from startTime to now; a startTime after now
     * gives a negative distance, which hides the line.
     */
    private fun updateNowLine(startTime: Long) {
        (findCachedView(R.id.epg_now_line)).x = (findCachedView(R.id.epg)).x + TimeUtils.toPixels(System.currentTimeMillis() - startTime)
        (findCachedView(R.id.epg_now_line)).visibility = if ((findCachedView(R.id.epg_now_line)).x < (findCachedView(R.id.epg)).x) View.INVISIBLE else View.VISIBLE
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // These three views scroll together; the date strip is not part of the sync.
        val views = arrayOf(
                findCachedView(R.id.epg) as RecyclerView,
                findCachedView(R.id.epg_timeline) as RecyclerView,
                findCachedView(R.id.epg_brands) as RecyclerView
        )

        // Keeps the grid, timeline and brand column scrolling in sync
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // Mirrors each scroll delta onto the other two views.
                views.forEach {
                    if (it != recyclerView) {
                        // The listener is removed before scrollBy so the mirrored scroll does not
                        // re-enter onScrolled and echo back, then added again.
                        it.removeOnScrollListener(this)
                        it.scrollBy(dx, dy)
                        it.addOnScrollListener(this)
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Reports a scroll only once motion stops, using lastUpdate as the time.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    stateTransformer.dispatch(EpgIntent.Scrolled(lastUpdate))
                }
            }
        }

        // The same listener instance is shared by all three views, which the remove and add by
        // this in onScrolled rely on.
        views.forEach { it.addOnScrollListener(scrollListener) }
    }

}
