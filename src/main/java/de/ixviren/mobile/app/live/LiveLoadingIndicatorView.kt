/*
 * Shows a live-loading banner. setLoadingState either shows the indicator's text and background
 * colour and runs a 2.5 second decelerating progress fill from 0 to 100, or hides the view and
 * cancels the fill when the indicator is null. The binding is inflated once in init and stored in
 * BindingHolder, and every later access goes through binding(this). Detaching from the window also
 * cancels any running fill.
 */
package de.ixviren.mobile.app.live

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import app.ui.binding.LiveLoadingIndicatorBinding
import loadingstate.LoadingState
import viewbinding.BindingHolder
import viewbinding.ViewBindingOwner
import app.ui.util.setGone
import app.ui.util.show

class LiveLoadingIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ViewBindingOwner<LiveLoadingIndicatorBinding> {

    private val bindingDelegate = BindingHolder<LiveLoadingIndicatorBinding>()
    private var progressAnimator: ObjectAnimator? = null

    init {
        // Must run before any binding(this) call, because the holder has nothing to return until
        // this registration.
        bindViewBinding(this, LiveLoadingIndicatorBinding.inflate(LayoutInflater.from(context), this))
    }

    override fun binding(owner: ViewBindingOwner<LiveLoadingIndicatorBinding>): LiveLoadingIndicatorBinding {
        return bindingDelegate.binding(owner)
    }

    @JvmName("bindViewBindingFor")
    fun bindViewBinding(
        owner: ViewBindingOwner<LiveLoadingIndicatorBinding>,
        viewBinding: LiveLoadingIndicatorBinding
    ): LiveLoadingIndicatorBinding {
        return bindingDelegate.bindViewBinding(owner, viewBinding)
    }

    fun setLoadingState(state: LoadingState) {
        val model = state.indicator

        if (model != null) {
            binding(this).text.text = model.text
            setBackgroundColor(model.backgroundColor)
            // Called on each non-null state, so repeated updates restart the fill from 0.
            startProgressAnimation()
            show()
        } else {
            stopProgressAnimation()
            setGone()
        }
    }

    private fun startProgressAnimation() {
        // Cancelling first keeps two animators from driving the same progress bar.
        progressAnimator?.cancel()
        // Matches the bar's max to the animated end value, so a finished animation shows a full
        // bar.
        binding(this).progress.max = 100
        // The "progress" name makes ObjectAnimator call the bar's progress setter on each frame.
        progressAnimator = ObjectAnimator.ofInt(binding(this).progress, "progress", 0, 100).apply {
            duration = 2500L
            interpolator = DecelerateInterpolator()
            start()
        }
    }

    private fun stopProgressAnimation() {
        progressAnimator?.cancel()
        progressAnimator = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Prevents the animator from running after detach; a later reattach shows no motion until
        // setLoadingState is called again.
        stopProgressAnimation()
    }
}
