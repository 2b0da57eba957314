/*
 * Lists the titles of the recommended content from the shared ControlsStore under a fixed heading.
 * While attached it collects only the recommendations part of the state and rebuilds its children
 * whenever that list changes. Detaching cancels the collection.
 */
package controls.recommendations

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.controls.ControlsStore
import de.renmezo.oasisplayer.R
import de.renmezo.oasisplayer.player_api.ContentResource
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import servicelocator.getServiceLocator

/**
 * Controls of the recommendations mode: a heading over the titles of the recommended content.
 */
class RecommendationsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val scope = MainScope()
    private val store = context.getServiceLocator().get(ControlsStore::class.java)
    private val heading = TextView(context).apply {
        setText(R.string.oasis_recommendations_title)
        setTextColor(Color.WHITE)
    }

    init {
        orientation = VERTICAL
        // 16dp converted to pixels by the screen density, e.g. 32px at density 2.
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    private fun render(recommendations: List<ContentResource>) {
        // Clears the children first because the one heading view is added again each time, and a
        // view that already has a parent cannot be added. An empty list leaves only the heading.
        removeAllViews()
        addView(heading)
        recommendations.forEach { content ->
            addView(TextView(context).apply {
                text = content.title
                setTextColor(Color.WHITE)
            })
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        scope.launch {
            // distinctUntilChanged skips values where only other parts of the state changed, so
            // the list is not rebuilt for them.
            store.state
                .map { it.recommendations }
                .distinctUntilChanged()
                .collect { render(it) }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scope.coroutineContext.cancelChildren()
    }
}
