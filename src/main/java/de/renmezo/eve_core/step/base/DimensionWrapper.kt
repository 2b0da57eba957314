/*
 * Hosts at most one dimension view, chosen by the DimensionState's type, and passes later
 * dimension updates to it. bindState inflates the LikeDislike or List layout, binds the state's
 * dimensions and clickListener to it and adds it as the sole child. updateDimensions then forwards
 * to that child through BaseDimensionView.
 */
package de.renmezo.eve_core.step.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import dimension.BaseDimensionView
import dimension.DimensionState
import dimension.DimensionType
import de.renmezo.eve_core.R
import unnamed.Dimension

/**
 * A Compound View that knows how to display [DimensionState]
 */
class DimensionWrapper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Must be set before bindState, because the add methods pass it to the child's bind and
     * reading it unset throws.
     */
    lateinit var clickListener: (Dimension) -> Unit

    fun bindState(state: DimensionState) {
        // Types other than LikeDislike and List add no child, so a later updateDimensions returns
        // early.
        when (state.type) {
            DimensionType.LikeDislike -> showLikeDislike(state)
            DimensionType.List -> showList(state)
            else -> { }
        }
    }

    fun updateDimensions(dimensions: List<Dimension>) {
        if (childCount == 0) {
            return
        }

        val view = getChildAt(0) as BaseDimensionView
        view.updateDimensions(dimensions)
    }

    private fun addLikeDislikeView(state: DimensionState) {
        // Once a child exists, further binds are ignored even for a different state, so the first
        // bindState decides the view.
        if (childCount !=  0) return

        val view = LayoutInflater.from(context).inflate(R.layout.widget_like_dislike_dimension, this, false) as LikeDislikeDimensionView
        view.bind(state.dimensions, clickListener)

        addView(view)
    }

    private fun addListView(state: DimensionState) {
        if (childCount != 0) return

        val view = LayoutInflater.from(context).inflate(R.layout.widget_list_dimension, this, false) as ListDimensionView
        view.bind(state.dimensions, clickListener)

        addView(view)
    }

    private fun showLikeDislike(state: DimensionState) {
        addLikeDislikeView(state)
    }

    private fun showList(state: DimensionState) {
        addListView(state)
    }
}
