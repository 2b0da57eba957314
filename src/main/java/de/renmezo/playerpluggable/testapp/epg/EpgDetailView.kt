/*
 * Shows one item's time, title, description and image from a stream of view states. On attach,
 * each retry emitted by the ContentController becomes a LoadingAction, passes through the
 * StateTransformer and is rendered on the main thread; a load for the Navigator target's item and
 * channel then starts, and detach disposes the subscription. render either hands a channel to the
 * ContentController or fills the detail views found through findCachedView.
 */
package de.renmezo.playerpluggable.testapp.epg

import android.content.Context
import android.support.design.widget.CoordinatorLayout
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import b.b.a.a.a_2
import b.b.a.g
import b.d.a.b.AndroidSchedulers
import b.d.b.Disposable
import com.a.a.j_2
import de.renmezo.playerpluggable.testapp.R
import de.renmezo.playerpluggable.testapp.navigation.Navigator
import de.renmezo.playerpluggable.testapp.widget.BlurredImageView
import de.renmezo.playerpluggable.testapp.widget.ContentController
import de.renmezo.playerpluggable.testapp.widget.ToolbarView
import de.renmezo.pluggable.core.data.ContentHelper
import de.renmezo.pluggable.core.data.ImageModel
import de.renmezo.pluggable.core.dispatch.EventDispatcher
import de.renmezo.pluggable.core.extensions.setVisible
import de.renmezo.tracking.core.Tracker
import de.renmezo.tracking.core.TrackingEvent
import java.util.HashMap

class EpgDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CoordinatorLayout(context, attrs, defStyleAttr) {

    private var subscription: Disposable? = null

    /**
     * Each dependency comes from the same a_2 chain keyed by its class, cast back to it.
     */
    private val cacheService = a_2.a(this).b(g(j_2::class.java, null)).a(Unit) as j_2
    private val stateTransformer = a_2.a(this).b(g(StateTransformer::class.java, null)).a(Unit) as StateTransformer
    private val errorView = a_2.a(this).b(g(ContentController::class.java, null)).a(Unit) as ContentController
    private val dispatcher = a_2.a(this).b(g(EventDispatcher::class.java, null)).a(Unit) as EventDispatcher
    private val tracker = a_2.a(this).b(g(Tracker::class.java, null)).a(Unit) as Tracker

    private var viewCache: HashMap<Int, View?>? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The subscription exists before the LoadAction below runs; each attach replaces the
        // field.
        subscription = errorView.retry
                .map { EpgDetailAction.LoadingAction }
                .compose(stateTransformer)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { state ->
                    render(state)
                }
        (Navigator[this] as EpgDetailTarget).let {
            // The cast throws unless the Navigator target is an EpgDetailTarget.
            stateTransformer.execute(EpgDetailAction.LoadAction(it.itemId, it.channelId))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        subscription?.dispose()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        (findCachedView(R.id.toolbar) as ToolbarView).setupNavigation()
    }

    private fun render(state: EpgDetailViewState) {
        // A non-null channel wins: it is shown, and the detail views and loading indicator stay
        // untouched.
        if (state.channel != null) {
            errorView.showContent(state.channel, true)
        } else {
            errorView.hideContent()
            (findCachedView(R.id.epg_detail_loading_indicator) as ProgressBar).setVisible(state.loading)
            // Without an item, the texts, images and button keep their previous values.
            state.item?.let {
                (findCachedView(R.id.epg_detail_time) as TextView).text = it.time
                (findCachedView(R.id.epg_detail_title) as TextView).text = it.title
                (findCachedView(R.id.epg_detail_description) as TextView).text = it.description
                val imageUrl = ContentHelper.getImageUrl(it.images, ImageModel.IMAGE_MEDIUM_URL)
                // The same URL also feeds the blurred background, which the nullable cast lets a
                // layout omit.
                cacheService.a(imageUrl)
                        .a(findCachedView(R.id.epg_detail_image) as ImageView)
                (findCachedView(R.id.blurred_background) as BlurredImageView?)?.setImageUrl(imageUrl)
                // Without a live ticket the listener is cleared too, so no click dispatches a
                // channel from an earlier item.
                if (it.hasLiveTicket) {
                    (findCachedView(R.id.epg_detail_open_livestream) as Button).setVisible(true)
                    (findCachedView(R.id.epg_detail_open_livestream) as Button).setOnClickListener { _ ->
                        tracker.trackEvent(TrackingEvent.Click(context.getString(R.string.epg_detail_show_live)))
                        // The click is tracked first, then dispatched with the channelId of the
                        // item in this render.
                        dispatcher.dispatch(EpgAction.ChannelSelectedAction(it.channelId))
                    }
                } else {
                    (findCachedView(R.id.epg_detail_open_livestream) as Button).setVisible(false)
                    (findCachedView(R.id.epg_detail_open_livestream) as Button).setOnClickListener(null)
                }
            }
        }
    }

    /**
     * Searches each id once and keeps the view; a null result reads back as a miss, so ids that
     * find nothing are searched again on every call.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var result = viewCache?.get(id)
        if (result == null) {
            result = findViewById(id)
            viewCache?.put(id, result)
        }
        return result
    }
}
