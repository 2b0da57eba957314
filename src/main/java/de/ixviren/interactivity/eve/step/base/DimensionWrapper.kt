/*
 * Hosts a single child view that shows answer dimensions either as a like/dislike pair or as a
 * list, depending on the mode in the given state. render inflates the matching layout and hands it
 * the dimensions and clickListener. Later render calls do nothing while a child exists.
 * updateDimensions forwards new dimensions to that child through DimensionListener, so render must
 * run first or the update is dropped.
 */
package de.ixviren.interactivity.eve.step.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.screen2.DimensionListener
import app.screen2.DimensionMode
import app.screen2.DimensionWrapperState
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.model.Dimension

internal class DimensionWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Must be assigned before render, because both inflate helpers read it and an unset lateinit
     * throws.
     */
    internal lateinit var clickListener: (Dimension) -> (Unit)

    private fun addLikeDislikeView(state: DimensionWrapperState) {
        // Only the first render adds a view, so a later call with a different mode keeps the
        // existing child.
        if (childCount != 0) {
            return
        }
        LayoutInflater.from(context)
            .inflate(R.layout.widget_like_dislike_dimension, this, false).let { newView ->
                (newView as LikeDislikeDimensionView).apply {
                    setData(state.dimensions, this@DimensionWrapper.clickListener)
                    this@DimensionWrapper.addView(this)
                }
            }
    }

    private fun addListView(state: DimensionWrapperState) {
        if (childCount != 0) {
            return
        }
        LayoutInflater.from(context).inflate(R.layout.widget_list_dimension, this, false)
            .let { newView ->
                (newView as ListDimensionView).apply {
                    bind(state.dimensions, this@DimensionWrapper.clickListener)
                    this@DimensionWrapper.addView(this)
                }
            }
    }

    private fun renderLikeDislike(state: DimensionWrapperState) {
        addLikeDislikeView(state)
    }

    private fun renderList(state: DimensionWrapperState) {
        addListView(state)
    }

    internal fun render(state: DimensionWrapperState) {
        when (state.type) {
            DimensionMode.LikeDislike -> {
                renderLikeDislike(state)
            }

            DimensionMode.List -> {
                renderList(state)
            }
        }
    }

    internal fun updateDimensions(dimensions: List<Dimension>) {
        // Before any render there is no child, and new dimensions are ignored.
        if (childCount == 0) {
            return
        }
        // The child must implement DimensionListener or this cast throws.
        val listener = getChildAt(0) as DimensionListener
        listener.onDimensionsChanged(dimensions)
    }

}
