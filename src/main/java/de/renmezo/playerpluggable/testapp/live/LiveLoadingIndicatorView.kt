/*
 * Loading overlay for the live screen, driven by its state. Its layout is bound in init, before
 * anything uses binding. applyState shows the text and background and restarts a progress sweep
 * when the state has an indicator; otherwise it cancels the sweep and hides. Detaching from the
 * window also cancels the sweep.
 */
package de.renmezo.playerpluggable.testapp.live

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import bindingdelegate.BindingHolder
import bindingdelegate.BindingOwner
import databinding.LiveLoadingIndicatorBinding
import viewextensions.hide
import viewextensions.show

class LiveLoadingIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BindingOwner<LiveLoadingIndicatorBinding> by BindingHolder() {

    /**
     * Holds the running sweep so that a restart or a stop can cancel it; null when no sweep runs.
     */
    private var animator: ObjectAnimator? = null

    init {
        bindViewBinding(LiveLoadingIndicatorBinding.inflate(LayoutInflater.from(context), this))
    }

    fun applyState(state: LiveContract.State) {
        with(state.loadingIndicator) {
            if (this != null) {
                binding.cmpLoadingTextView.text = this.text
                this@LiveLoadingIndicatorView.setBackgroundColor(background)
                startProgressAnimation()
                this@LiveLoadingIndicatorView.show()
            } else {
                stopProgressAnimation()
                this@LiveLoadingIndicatorView.hide()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopProgressAnimation()
    }

    private fun startProgressAnimation() {
        // Cancels any earlier sweep so that repeated applyState calls restart the sweep instead of
        // stacking animators.
        animator?.cancel()
        binding.cmpLoadingProgressBar.max = 100

        // Animates the bar's progress property from 0 to 100 over 2.5 s, fast at first and then
        // slowing.
        animator = ObjectAnimator.ofInt(binding.cmpLoadingProgressBar, "progress", 0, 100).apply {
            duration = 2500 // 2.5 seconds
            interpolator = DecelerateInterpolator()
            start()
        }
    }

    private fun stopProgressAnimation() {
        animator?.cancel()
        animator = null
    }
}
