/*
 * Shows a pulsing dot for a teaser cover while it is on air and hides it otherwise. setUp stores
 * the cover and applies its current on-air state. While the view is attached, it also follows
 * states that OnAirController emits, received on the main thread. Showing or hiding starts or
 * cancels the alpha pulse and passes the cover to the controller. Detaching clears the
 * subscription, stops the controller and cancels the pulse.
 */
package de.ixviren.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import extensions.hide
import extensions.show
import de.ixviren.ui.R
import de.renmezo.pluggable.core.cover.TeaserCover
import de.renmezo.pluggable.core.cover.isOnAir
import schedulers.SchedulerProvider
import subscriptions.SubscriptionHolder

class OnAirTagView @JvmOverloads constructor(
  context: Context,
  attrSet: AttributeSet? = null,
  defStyle: Int = 0
) : View(context, attrSet, defStyle) {

  /**
   * Alpha pulses from 0 to 1 and back, one second each way, until hideTag cancels it or the view
   * detaches.
   */
  private val pulseAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
    duration = 1_000L
    repeatMode = ValueAnimator.REVERSE
    repeatCount = ValueAnimator.INFINITE
  }

  private val controller = OnAirController()
  private var subscriptions = SubscriptionHolder()

  init {
    background = context.getDrawable(R.drawable.hero_lane_dot)
    pulseAnimator.addUpdateListener {
      // Each frame writes the animated value straight to the view alpha, so the dot fades fully
      // out and back in.
      alpha = pulseAnimator.animatedValue as Float
    }
  }

  private var cover: TeaserCover? = null

  private fun hideTag(cover: TeaserCover) {
    hide()
    pulseAnimator.cancel()
    controller.hide(cover)
  }

  private fun showTag(cover: TeaserCover) {
    show()
    pulseAnimator.start()
    controller.show(cover)
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Restarts the pulse cancelled at detach, but only if a cover is set and the tag was left
    // visible.
    if (cover != null && visibility == VISIBLE) {
      pulseAnimator.start()
    }
    // Held so that detach can clear it by setting null.
    subscriptions.set(
      controller.observeState()
        .observeOn(SchedulerProvider.mainThread())
        .subscribe { state: OnAirController.OnAirState ->
          cover?.let { cover ->
            if (state.isOnAir) {
              showTag(cover)
            } else {
              hideTag(cover)
            }
          }
        }
    )
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    subscriptions.set(null)
    controller.stop()
    pulseAnimator.cancel()
  }

  fun setUp(cover: TeaserCover) {
    this.cover = cover
    // The first state comes from the cover itself, so the tag is correct before the controller
    // emits anything.
    if (cover.isOnAir()) {
      showTag(cover)
    } else {
      hideTag(cover)
    }
  }
}
