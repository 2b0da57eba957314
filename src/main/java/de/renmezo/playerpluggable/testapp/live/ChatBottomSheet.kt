/*
 * A resizable chat sheet with three resting states. Dragging the handle changes its height frame
 * by frame; on release or cancel it snaps to a state, and every state assignment notifies the
 * listener. animateToHeight animates to a height the caller picks and records halfExpandedTop,
 * which snapping compares against. DragTracker holds the top and height from the moment the finger
 * went down across touch events. setupListeners must be called before touch or tap on the collapse
 * area do anything.
 */
package de.renmezo.playerpluggable.testapp.live

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import androidx.fragment.app.FragmentContainerView
import databinding.ChatBottomSheetBinding
import kotlin.math.abs

class ChatBottomSheet : LinearLayout {
    private companion object {
        /**
         * Distance in pixels that the top may move from a resting position and still snap back to
         * it.
         */
        private const val SNAP_THRESHOLD = 200
    }

    interface SheetStateListener {
        fun onStateChanged(newState: SheetState)
    }

    enum class SheetState {
        EXPANDED,
        HALF_EXPANDED,
        COLLAPSED;

        fun isCollapsed() = this == COLLAPSED
    }

    /**
     * Values from ACTION_DOWN that later MOVE and UP events compare against.
     */
    private inner class DragTracker {
        var lastRawY: Float = 0f
            private set
        var startTop: Int = 0
            private set
        var startHeight: Int = 0
            private set
        var dragging: Boolean = false
            private set

        fun start(event: MotionEvent) {
            lastRawY = event.rawY
            startTop = top
            startHeight = height
            dragging = true
        }

        fun updateRawY(newRawY: Float) {
            lastRawY = newRawY
        }

        fun reset() {
            dragging = false
        }
    }

    /**
     * bind looks up children inside this view, so the first access needs the sheet's child views
     * in place.
     */
    private val binding by lazy { createBinding(this) }

    val chatFragmentContainer: FragmentContainerView
        get() = binding.chatBottomSheetChatFragment

    var listener: SheetStateListener? = null
    /**
     * The setter notifies the listener on every assignment, including when the value is unchanged.
     */
    var state = SheetState.COLLAPSED
        private set(value) {
            field = value
            listener?.onStateChanged(value)
        }
    private val dragTracker = DragTracker()
    /**
     * Stays 0 until animateToHeight is first called.
     */
    private var halfExpandedTop: Int = 0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
            super(context, attrs, defStyleAttr)

    private fun createBinding(sheet: ChatBottomSheet): ChatBottomSheetBinding {
        return ChatBottomSheetBinding.bind(sheet)
    }

    /**
     * Gets called once the drag handle is released, to find the nearest resting position the
     * sheet should snap to.
     */
    private fun snapToNearestState() {
        // Reset comes first so that dragging is false once the drag ends, even though snapping
        // moves no height itself.
        dragTracker.reset()
        // Example from EXPANDED with startTop 100 and halfExpandedTop 400: top 250 stays EXPANDED,
        // top 550 goes to HALF_EXPANDED, top 650 goes to COLLAPSED. COLLAPSED keeps its state.
        val newState = when (state) {
            SheetState.EXPANDED -> when {
                top < dragTracker.startTop + SNAP_THRESHOLD -> SheetState.EXPANDED
                top < halfExpandedTop + SNAP_THRESHOLD -> SheetState.HALF_EXPANDED
                else -> SheetState.COLLAPSED
            }
            SheetState.HALF_EXPANDED -> {
                // Example with halfExpandedTop 400: top 650 gives delta 250, which means
                // COLLAPSED; top 300 gives -100, which stays HALF_EXPANDED.
                val delta = top - halfExpandedTop
                when {
                    abs(delta) < SNAP_THRESHOLD -> SheetState.HALF_EXPANDED
                    delta > 0 -> SheetState.COLLAPSED
                    else -> SheetState.EXPANDED
                }
            }
            else -> state
        }
        setSheetState(newState)
    }

    private fun onSheetTouch(view: View, e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> dragTracker.start(e)
            MotionEvent.ACTION_UP -> snapToNearestState()
            MotionEvent.ACTION_MOVE -> {
                // Calculate how high the new sheet height should be
                val rawYDiff = e.rawY - dragTracker.lastRawY
                dragTracker.updateRawY(e.rawY)
                val height = ((height - rawYDiff).toInt())
                // While EXPANDED, the sheet cannot grow past the height it had when the drag
                // started.
                if (state == SheetState.EXPANDED && height > dragTracker.startHeight) {
                    return true
                }
                layoutParams.apply {
                    this.height = height
                    setLayoutParams(this)
                }
            }
            MotionEvent.ACTION_CANCEL -> snapToNearestState()
        }
        // Every event is consumed, so the handle keeps receiving the whole gesture.
        return true
    }

    private fun onHeightAnimationUpdate(valueAnimator: ValueAnimator) {
        // The height change is posted and runs later on the view's message queue, not inside the
        // animator callback.
        post { applyAnimatedHeight(valueAnimator) }
    }

    /**
     * Applies the current animation frame's value as the sheet height.
     */
    private fun applyAnimatedHeight(valueAnimator: ValueAnimator) {
        layoutParams.also {
            // The animator comes from ofInt, so each animated value is an Int.
            it.height = valueAnimator.animatedValue as Int
            setLayoutParams(it)
        }
        requestLayout()
    }

    private fun collapseOnClick(view: View) {
        setSheetState(SheetState.COLLAPSED)
    }

    fun toggle() {
        // COLLAPSED goes to HALF_EXPANDED, and every other state goes to COLLAPSED.
        this.setSheetState(if (state.isCollapsed()) SheetState.HALF_EXPANDED else SheetState.COLLAPSED)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setupListeners() {
        binding.collapseArea.setOnClickListener(::collapseOnClick)
        binding.dragHandle.setOnTouchListener { view, e -> onSheetTouch(view, e) }
    }

    fun animateToHeight(totalHeight: Int, bottomSpacing: Int, halfExpandedDistanceFromTop: Int) {
        this.halfExpandedTop = halfExpandedDistanceFromTop
        // halfExpandedTop is updated even during a drag, but the height animation is skipped.
        if (dragTracker.dragging) {
            return
        }
        if (!state.isCollapsed()) {
            visibility = VISIBLE
        }
        binding.chatBottomSheetBottomSpacing.apply {
            layoutParams.height = bottomSpacing
            setLayoutParams(layoutParams)
        }
        // Starts from the current height, so a new call continues from wherever the sheet is.
        val from = height
        val animator = ValueAnimator.ofInt(from, totalHeight)
        animator.interpolator = AccelerateInterpolator()
        animator.addUpdateListener(::onHeightAnimationUpdate)
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                // Hides the sheet only once the animation ends, if the state is collapsed by then.
                visibility = if (!state.isCollapsed()) {
                    VISIBLE
                } else {
                    GONE
                }
            }
        })
        animator.start()
    }

    fun setSheetState(state: SheetState) {
        // Becomes visible even when switching to COLLAPSED; only the end of an animateToHeight run
        // sets GONE.
        if (visibility != VISIBLE) {
            visibility = VISIBLE
        }
        this.state = state
    }
}
