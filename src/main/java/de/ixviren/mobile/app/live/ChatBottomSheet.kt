/*
 * A chat sheet that moves between expanded, half-expanded and collapsed states. Its height changes
 * either while the drag handle is dragged or through animations started by animateToHeight.
 * DragTracker records where a drag began, and on release settle() picks a state from how far the
 * top moved relative to the drag start and halfExpandedTop. transitionTo only makes the view
 * visible, stores the state and notifies listener; it never resizes the sheet itself. Touch
 * handling and the collapse button work only after bindListeners has been called.
 */
package de.ixviren.mobile.app.live

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentContainerView
import databinding.ChatBottomSheetBinding
import kotlin.math.abs

class ChatBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(
    context,
    attrs,
    defStyleAttr,
) {
    /**
     * Binds to child views that already exist in this layout, on first access.
     */
    private val binding by lazy { ChatBottomSheetBinding.bind(this) }

    private val dragTracker = DragTracker()

    /**
     * Set only by animateToHeight, so it stays 0 until that has run at least once.
     */
    private var halfExpandedTop = 0

    var state: SheetState = SheetState.COLLAPSED
        private set

    var listener: StateListener? = null

    val chatFragmentContainer: FragmentContainerView get() = binding.chatBottomSheetChatFragment

    @SuppressLint("ClickableViewAccessibility")
    fun bindListeners() {
        binding.chatBottomSheetCollapseButton.setOnClickListener { onCollapseClick() }
        binding.chatBottomSheetDragHandle.setOnTouchListener { _, event -> onTouch(event) }
    }

    // region Listeners callbacks
    private fun onCollapseClick() {
        transitionTo(SheetState.COLLAPSED)
    }

    private fun onAnimationUpdate(animator: ValueAnimator) {
        // Defers the height change to the next pass of the view's message queue.
        post { applyAnimatedHeight(animator) }
    }

    private fun onTouch(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> dragTracker.startDrag(event)
            MotionEvent.ACTION_MOVE -> {
                // Calculate the new height of the view
                val newHeight = (height - (event.rawY - dragTracker.getStartY())).toInt()
                dragTracker.updateY(event.rawY)

                // When expanded, growth beyond the height at drag start is dropped. startY has
                // already advanced, so that movement is lost rather than deferred.
                if (state == SheetState.EXPANDED && newHeight > dragTracker.getStartHeight()) return true

                // Update the height of the view
                layoutParams = layoutParams.apply {
                    height = newHeight
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> settle()
        }

        return true
    }
    // endregion

    private fun applyState(value: SheetState) {
        state = value
        listener?.onStateChanged(value)
    }

    private fun applyAnimatedHeight(animator: ValueAnimator) {
        layoutParams = layoutParams.apply {
            height = animator.animatedValue as Int
        }
        requestLayout()
    }

    private fun settle() {
        dragTracker.stopDragging()
        val newState = when (state) {
            SheetState.EXPANDED -> when {
                // The threshold is SPACING_DP * 25 = 200. For example, with a start top of 100 and
                // halfExpandedTop of 500, releasing at top 250 stays expanded, at 600 goes
                // half-expanded, and at 750 collapses.
                top < dragTracker.getStartTop() + SPACING_DP * 25 -> SheetState.EXPANDED
                top < halfExpandedTop + SPACING_DP * 25 -> SheetState.HALF_EXPANDED
                else -> SheetState.COLLAPSED
            }

            SheetState.HALF_EXPANDED -> when {
                // Within 200 of halfExpandedTop the sheet stays put. Further below it collapses,
                // and further above it expands.
                abs(top - halfExpandedTop) < SPACING_DP * 25 -> SheetState.HALF_EXPANDED
                top - halfExpandedTop > 0 -> SheetState.COLLAPSED
                else -> SheetState.EXPANDED
            }

            else -> state
        }
        transitionTo(newState)
    }

    fun transitionTo(newState: SheetState) {
        // Restores visibility, because the end of an animation may have set the view to GONE.
        if (visibility != VISIBLE) {
            visibility = VISIBLE
        }
        applyState(newState)
    }

    fun toggleState() {
        // Collapsed goes to half-expanded, and every other state goes to collapsed.
        transitionTo(if (state.isCollapsed) SheetState.HALF_EXPANDED else SheetState.COLLAPSED)
    }

    fun animateToHeight(
        totalHeight: Int,
        bottomSpacing: Int,
        halfExpandedDistanceFromTop: Int,
    ) {
        halfExpandedTop = halfExpandedDistanceFromTop
        // halfExpandedTop is still updated when a drag in progress causes the animation to be
        // skipped.
        if (dragTracker.isDragging()) return

        if (!state.isCollapsed) { visibility = VISIBLE }
        binding.chatBottomSheetBottomSpacing.updateLayoutParams { height = bottomSpacing }
        ValueAnimator.ofInt(height, totalHeight).apply {
            interpolator = AccelerateInterpolator()
            addUpdateListener(::onAnimationUpdate)
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    super.onAnimationEnd(animator)
                    // The state is read when the animation finishes, so a sheet that is collapsed
                    // by then is hidden after shrinking.
                    visibility = if (state.isCollapsed) GONE else VISIBLE
                }
            })
            start()
        }
    }

    /**
     * Declared inner so it can read the sheet's own top and height when a drag starts.
     */
    private inner class DragTracker {
        private var startY = 0f
        private var startTop = 0
        private var startHeight = 0
        private var dragging = false

        fun startDrag(event: MotionEvent) {
            startY = event.rawY
            startTop = top
            startHeight = height
            dragging = true
        }

        fun isDragging() = dragging

        fun stopDragging() { dragging = false }

        fun updateY(y: Float) { startY = y }

        fun getStartHeight(): Int = startHeight

        fun getStartTop(): Int = startTop

        fun getStartY(): Float = startY
    }

    enum class SheetState {
        EXPANDED,
        HALF_EXPANDED,
        COLLAPSED,
        ;

        val isCollapsed get() = this == COLLAPSED
    }

    fun interface StateListener {
        fun onStateChanged(newState: SheetState)
    }

    companion object {
        /**
         * Multiplied by 25 in settle(), this gives the 200-unit snap threshold.
         */
        private const val SPACING_DP = 8
    }
}
