/*
 * Shows a pulsing dot for a teaser that is on air. setUp stores the teaser and shows or hides the
 * tag from its live-TV flag. While the view is attached, on-air states from the presenter,
 * observed on the main thread, can toggle it again, and each toggle reports the teaser back to the
 * presenter as shown or hidden. States that arrive before setUp has stored a teaser are ignored.
 * Detaching cancels the pulse, drops the subscription and clears the presenter.
 */
package de.ixviren.ui

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import de.renmezo.pluggable.core.cover.TeaserCover
import de.renmezo.pluggable.core.cover.isLiveTv
import extensions.hide
import extensions.show
import scheduling.MainThreadScheduler
import subscriptions.DisposableSlot

class OnAirTagView @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrSet, defStyle) {

    private var teaser: TeaserCover? = null

    /**
     * Fades alpha from 0 to 1 over one second and back again, repeating until cancelled.
     */
    private val animator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1000
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
    }

    init {
        background = context.getDrawable(R.drawable.hero_lane_dot)

        animator.addUpdateListener(::onAnimatorUpdate)
    }

    private fun onAnimatorUpdate(animation: ValueAnimator) {
        val value = animator.animatedValue as Float
        alpha = value
    }

    private val presenter = EpgNowViewModel()

    private var disposables = DisposableSlot()

    private fun hideTag(teaser: TeaserCover) {
        this.hide()

        animator.cancel()

        presenter.onHidden(teaser)
    }

    private fun showTag(teaser: TeaserCover) {
        this.show()

        animator.start()

        presenter.onShown(teaser)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Detaching cancelled the pulse, so re-attaching restarts it, but only if a teaser is set
        // and the view is visible.
        if (teaser != null && visibility == View.VISIBLE) {
            animator.start()
        }

        disposables.replace(
            presenter.states()
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe { state ->
                    teaser?.let { teaser ->
                        if (state.isOnAir) { showTag(teaser) } else { hideTag(teaser) }
                    }
                }
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        animator.cancel()

        disposables.replace(null)

        presenter.clear()
    }

    fun setUp(cover: TeaserCover) {
        this.teaser = cover

        if (cover.isLiveTv()) {
            showTag(cover)
        } else {
            hideTag(cover)
        }
    }

}
