/*
 * Shows one video entry of an overview list and turns taps into actions. bind reads a single state
 * object that also acts as cover item and action listener. It fills the title, date, cover, info
 * tag and progress bar, and keeps the latter two roles for the click handler set in
 * onFinishInflate. Children are found once by id and then reused.
 */
package de.renmezo.playerpluggable.testapp.widget

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import b.b.a.a.a_2
import b.b.a.g
import com.a.a.j_2
import de.renmezo.playerpluggable.testapp.R
import de.renmezo.pluggable.core.dispatch.EventDispatcher
import de.renmezo.pluggable.core.view.hide
import de.renmezo.pluggable.core.view.show
import de.renmezo.tracking.core.Tracker

class VideoOverviewItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0) :
        ConstraintLayout(context, attrs, defStyleAttr), Bindable {

    private val playerService : j_2
    private val eventDispatcher : EventDispatcher
    private val tracker : Tracker
    private var viewCache: HashMap<Int, View>? = null
    /**
     * Both stay null until bind runs, and the click handler reads them.
     */
    private var coverItem: CoverItem? = null
    private var actionListener: ActionListener? = null

    init {
        playerService = a_2.a(this).b(g(j_2::class.java, null)).a(Unit)
        eventDispatcher = a_2.a(this).b(g(EventDispatcher::class.java, null)).a(Unit)
        tracker = a_2.a(this).b(g(Tracker::class.java, null)).a(Unit)
    }

    private fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        val viewCache = viewCache as HashMap<Int, View>
        val view = viewCache[id]
        // A cached child is returned directly. On a miss the findViewById result is stored, but a
        // null result fails the View check, so that id is searched again on each call.
        return when(view) {
            is View -> view
            else -> {
                viewCache[id] = findViewById(id)
                viewCache[id]
            }
        }
    }

    override fun bind(bindableState: Any) {
        // The one argument must be a VideoOverviewState, a CoverItem and an ActionListener at
        // once, or one of these casts throws ClassCastException.
        val videoOverviewState = bindableState as VideoOverviewState
        coverItem = bindableState as CoverItem
        actionListener = bindableState as ActionListener

        (getCachedView(R.id.video_overview_title) as TextView).text = videoOverviewState.title()
        (getCachedView(R.id.video_overview_date_time) as TextView).text = videoOverviewState.dateTime
        val coverView = getCachedView(R.id.video_overview_cover) as ImageView
        playerService.a(videoOverviewState.coverUrl())
                .a(coverView)

        val infoTag = videoOverviewState.infoTag
        (getCachedView(R.id.video_overview_info_tag) as TextView).apply {
            // Null, empty or whitespace-only tags hide the view, and the text is set either way.
            visibility = when {
                infoTag.isNullOrBlank() -> View.GONE
                else -> View.VISIBLE
            }
            text = infoTag
        }

        val episodePlaybackProgress = videoOverviewState.playbackProgress
        // A null progress hides the bar, so progress from an earlier bind is not left showing.
        when(episodePlaybackProgress) {
            null -> (getCachedView(R.id.video_progress) as ProgressBar).hide()
            else -> {
                (getCachedView(R.id.video_progress) as ProgressBar).show()
                (getCachedView(R.id.video_progress) as ProgressBar).progress = episodePlaybackProgress.progress
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Clicks before the first bind do nothing because both fields are null. After bind, the
        // listener is told first, then OpenItemAction is dispatched.
        setOnClickListener {
            actionListener?.onItemClicked(tracker)
            coverItem?.let { eventDispatcher.dispatch(OpenItemAction(it)) }
        }
    }
}
