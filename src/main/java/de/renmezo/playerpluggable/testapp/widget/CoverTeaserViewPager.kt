/*
 * Shows a paged carousel of CoverItems with a tab row, advances it automatically while it is
 * attached to a window, and reports taps. onFinishInflate connects the inner adapter to the
 * ViewPager and the TabLayout, and bind replaces the adapter's covers and forces every page to be
 * rebuilt. onAttachedToWindow subscribes to page selections and restarts a 5-second interval after
 * each one. Each tick calls advancePage, which wraps back to page 0, and onDetachedFromWindow
 * disposes the subscription. Tapping a page sends a Cover tracking event and dispatches
 * SliderItemSelectedAction.
 */
package de.renmezo.playerpluggable.testapp.widget

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.support.design.widget.TabLayout
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import b.b.a.a.a_2
import b.b.a.g
import io.reactivex.disposables.Disposable
import b.d.d.h
import io.reactivex.Observable
import com.jakewharton.rxbinding2.support.a.a.RxViewPager
import de.renmezo.playerpluggable.testapp.R
import de.renmezo.pluggable.core.store.EventDispatcher
import de.renmezo.tracking.api.Tracker
import de.renmezo.tracking.api.TrackingEvent
import java.util.concurrent.TimeUnit

class CoverTeaserViewPager @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Bindable<CoverTeaserState> {

    private var viewCache: HashMap<Int, View>? = null

    private val eventTracker = a_2.a(this).b(g(EventDispatcher::class.java, null)).a(Unit) as EventDispatcher

    private val tracker = a_2.a(this).b(g(Tracker::class.java, null)).a(Unit) as Tracker

    /**
     * Set on each attach and disposed on detach.
     */
    private var pageTimer: Disposable? = null

    private fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var view = viewCache?.get(id)
        if (view == null) {
            view = findViewById(id)
            viewCache?.put(id, view)
        }

        return view
    }

    private inner class CoverTeaserViewPagerAdapter : PagerAdapter() {

        /**
         * Null behaves as an empty list, so getCount returns 0.
         */
        var covers: List<CoverItem>? = null

        override fun getCount() = covers?.size ?: 0

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Reaching this with null covers throws IllegalStateException.
            val cover = covers?.get(position) ?: throw IllegalStateException("BUG: instantiateItem called but adapter is empty")
            val coverTeaserViewPagerItem = LayoutInflater.from(container.context)
                    .inflate(R.layout.cover_teaser_view_pager_item, container, false) as CoverTeaserViewPagerItem

            // Index 0 inserts the page at the front of the container's children.
            container.addView(coverTeaserViewPagerItem, 0)

            // A missing view is skipped by the safe calls, but a view of another type makes the
            // TextView cast throw.
            coverTeaserViewPagerItem
                    .findCachedView(R.id.cover_teaser_view_pager_item_title)
                    ?.let { it as TextView }
                    ?.apply {
                        text = cover.title
                    }

            coverTeaserViewPagerItem
                    .findCachedView(R.id.cover_teaser_view_pager_item_subtitle)
                    ?.let { it as TextView }
                    ?.apply {
                        text = cover.subtitle
                    }

            coverTeaserViewPagerItem.imageLoader
                    .a(cover.imageUrl)
                    .d()
                    .a(coverTeaserViewPagerItem.findCachedView(R.id.cover_teaser_view_pager_item_image) as ImageView)

            // The listener captures this page's cover, so a tap reports the cover that was bound
            // when the page was created.
            coverTeaserViewPagerItem.setOnClickListener {
                tracker.track(TrackingEvent.Cover(cover.trackingId))
                eventTracker.dispatch(SliderItemSelectedAction(cover))
            }

            return coverTeaserViewPagerItem
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            val coverTeaserViewPagerItem = (item as View)
            // Clearing the listener drops its captured cover before the page is removed.
            coverTeaserViewPagerItem.setOnClickListener(null)
            container.removeView(item)
        }

        /**
         * instantiateItem returns the page view itself as the key, so an identity check is enough.
         */
        override fun isViewFromObject(view: View, item: Any) = view === item

        /**
         * POSITION_NONE makes notifyDataSetChanged destroy and re-create every page, so bind's new
         * covers appear even at positions that did not change.
         */
        override fun getItemPosition(item: Any) = PagerAdapter.POSITION_NONE

    }

    private val adapter = CoverTeaserViewPagerAdapter()

    override fun bind(state: CoverTeaserState) {
        adapter.covers = state.covers
        adapter.notifyDataSetChanged()
    }

    /**
     * Advances the view pager every 5 seconds; the timer restarts whenever a page gets selected.
     * The subscription is disposed of in [onDetachedFromWindow].
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The first tick comes 5 seconds after subscription and then every 5 seconds.
        val coverTeaserViewPagerItemAdvanceInterval = Observable.interval(5, 5, TimeUnit.SECONDS)
        // switchMap drops the previous interval on every page selection, whether from a swipe, a
        // tab or advancePage. A swipe 3 seconds into a cycle therefore delays the next advance
        // until 5 seconds after the swipe.
        pageTimer = RxViewPager.pageSelections(findCachedView(R.id.cover_teaser_view_pager) as ViewPager)
                .switchMap(IntervalSwitchMapper(coverTeaserViewPagerItemAdvanceInterval))
                .observeOn(b.d.a.b.a_2.a())
                .subscribe {
                    advancePage(this@CoverTeaserViewPager)
                }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The safe call covers a detach with no prior attach, when pageTimer is still null.
        pageTimer?.dispose()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        (findCachedView(R.id.cover_teaser_view_pager) as ViewPager).adapter = adapter

        (findCachedView(R.id.cover_teaser_view_pager_tab_layout) as TabLayout)
                .setupWithViewPager(findCachedView(R.id.cover_teaser_view_pager) as ViewPager)
    }

    companion object {
        /**
         * Switches the current view pager item to either the next one or "0" if the end is reached
         */
        private fun advancePage(coverTeaserViewPager: CoverTeaserViewPager) {
            val viewPager = coverTeaserViewPager.findCachedView(R.id.cover_teaser_view_pager) as ViewPager
            val pageCount = coverTeaserViewPager.adapter.count
            // Returning early avoids a modulo by zero in the next step when no covers are bound.
            if (pageCount == 0) {
                return
            }
            // With 3 pages and current item 2, (2 + 1) % 3 = 0. Wrapping to 0 passes false, so it
            // jumps without scrolling, while a forward step such as 0 to 1 scrolls smoothly.
            val nextPageNumber = (viewPager.currentItem + 1) % pageCount
            (coverTeaserViewPager.findCachedView(R.id.cover_teaser_view_pager) as ViewPager).setCurrentItem(nextPageNumber, nextPageNumber != 0)
        }
    }

    /**
     * Ignores the page index and returns the same interval every time. Each resubscription by
     * switchMap starts a fresh 5-second count.
     */
    private class IntervalSwitchMapper(private val interval: Observable<Long>) : h<Int, Observable<Long>> {
        override fun a(pageIndex: Int): Observable<Long> = interval
    }

}
