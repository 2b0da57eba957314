/*
 * Cover tile for a TV show. render keeps the state, sets the title and loads the cover URL into
 * the cover ImageView. A click reports the tap to the tracker and dispatches an OpenItemAction for
 * the kept item. The same state object serves as the CoverItem to open and the ActionListener that
 * tracks, so a click before the first render does nothing.
 */
package de.renmezo.playerpluggable.testapp.widget

import android.content.Context
import android.support.constraint.ConstraintLayout
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.a.a.j_2
import de.renmezo.playerpluggable.testapp.R
import de.renmezo.pluggable.core.event.EventDispatcher
import de.renmezo.tracking.tracker.Tracker

class TvShowOverviewItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Bindable {

    private var item: CoverItem? = null
    private var clickListener: ActionListener? = null

    private val imageLoader = b.b.a.a.a_2.a(this)
        .b(b.b.a.g(j_2::class.java, null))
        .a(Unit) as j_2
    private val dispatcher = b.b.a.a.a_2.a(this)
        .b(b.b.a.g(EventDispatcher::class.java, null))
        .a(Unit) as EventDispatcher
    private val tracker = b.b.a.a.a_2.a(this)
        .b(b.b.a.g(Tracker::class.java, null))
        .a(Unit) as Tracker

    override fun render(state: Any) {
        state as TvShowOverviewState

        // These assignments compile only because TvShowOverviewState is both a CoverItem and an
        // ActionListener.
        item = state
        clickListener = state

        findViewById<TextView>(R.id.tv_show_overview_title).text = state.title
        imageLoader.a(state.coverUrl).a(findViewById<ImageView>(R.id.tv_show_overview_cover))
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setOnClickListener {
            // Tracking runs before the dispatch, and each step is skipped while its field is still
            // null.
            clickListener?.trackClick(tracker)
            item?.let { dispatcher.dispatch(OpenItemAction(it)) }
        }
    }
}
