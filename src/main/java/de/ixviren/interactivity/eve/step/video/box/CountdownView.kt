/*
 * Shows a circular countdown whose label counts down whole seconds while a progress ring drains,
 * with colours and type taken from the design-system theme when the view is attached. start
 * records the start and end wall-clock times and launches two Rx subscriptions, both delivering on
 * the main thread: a one-shot timer for the full duration and a 70 ms interval that redraws. Each
 * redraw works out the remaining percent and seconds from the stored times alone. When the
 * one-shot timer fires, the view emits true on completionSubject, stops the ticking and draws one
 * last frame; cancelTimers, also run on detach, disposes both subscriptions.
 */
package de.ixviren.interactivity.eve.step.video.box

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.media.ShapeDrawables
import app.media.contextDpToPx
import voting.ui.resolveTheme
import com.google.android.material.progressindicator.CircularProgressIndicator
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem
import feedback2.Theme
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject as EventSubject
import io.reactivex.android.schedulers.AndroidSchedulers as UiSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

internal class CountdownView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  /**
   * Resolved on first use, which comes after init has added the inflated layout, so the lookups
   * find the children.
   */
  private val background by lazy { findBackgroundView(this) }
  private val path by lazy { findPathView(this) }
  private val indicator by lazy { findIndicatorView(this) }
  private val label by lazy { findLabelView(this) }

  init {
    // Inflated without attaching and then added explicitly, so the layout's root becomes the
    // single child of this FrameLayout.
    LayoutInflater.from(context)
      .inflate(R.layout.widget_countdown_view, this, false)
      .let { view -> addView(view) }
  }

  private val designSystem by DesignSystem.get()
  var theme = Theme.defaultTheme()

  private var timerSubscription: Disposable? = null
  private var tickSubscription: Disposable? = null
  private var startTime: Long? = null
  private var endTime: Long? = null

  /**
   * A PublishSubject, so a subscriber that arrives after the emission misses it; each start that
   * runs to the end emits true once.
   */
  val completionSubject = EventSubject.create<Boolean>()

  private fun onTimerTick(l: Long) {
    updateCountdown()
  }

  private fun findBackgroundView(view: CountdownView) = view.findViewById<View>(R.id.countdown_background)

  private fun findIndicatorView(view: CountdownView) = view.findViewById<CircularProgressIndicator>(R.id.countdown_indicator)

  private fun findLabelView(view: CountdownView) = view.findViewById<TextView>(R.id.countdown_label)

  private fun findPathView(view: CountdownView) = view.findViewById<View>(R.id.countdown_path)

  private fun updateCountdown() {
    // Before start both times are null, so a redraw does nothing.
    val endTime = endTime ?: return
    val startTime = startTime ?: return

    val currentTime = System.currentTimeMillis()
    val timePassed = currentTime - startTime
    val timeTotal = endTime - startTime

    // share of the countdown still remaining, in percent
    val progress = (100 - ((timePassed * 100).toDouble() / timeTotal).toInt()).coerceAtLeast(0)
    // Example: a 5000 ms countdown with 1200 ms passed gives progress 100 - 24 = 76 and ceil(3.8)
    // = 4 seconds. Slightly past the end, the ring clamps to 0 and ceil of a small negative value
    // yields 0.
    val secondsLeft = ceil((timeTotal - timePassed) / 1000.0).toInt()

    label.text = secondsLeft.toString()
    indicator.progress = progress
  }

  /**
   * Emits first, then stops the ticks, then draws a final frame, which shows 0 and an empty ring.
   */
  private fun onCountdownFinished(l: Long) {
    completionSubject.onNext(true)
    tickSubscription?.dispose()
    updateCountdown()
  }

  fun cancelTimers() {
    timerSubscription?.dispose()
    tickSubscription?.dispose()
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    theme = resolveTheme()
    val t = designSystem.getTheme(theme)

    with(designSystem) {
      applyBackgroundDrawable(
        background,
        t.colors.primary.ui.default
      )

      applyTypography(
        label,
        t.styles.labeltext?.small
      )

      applyTextColor(
        label,
        t.colors.primary.onUi.default,
        t.emphasis.full
      )

      indicator.setIndicatorColor(Color.parseColor(t.colors.primary.onUi.default))

      path.background = ShapeDrawables.buildShape(
        Color.TRANSPARENT,
        parseColor(t.colors.primary.onUi.default, t.emphasis.low),
        context.contextDpToPx(2)
      )
    }
  }

  /**
   * Ticks stop on detach and do not come back on reattach unless start is called again.
   */
  override fun onDetachedFromWindow() {
    cancelTimers()
    super.onDetachedFromWindow()
  }

  fun start(timerDuration: Int) {
    startTime = System.currentTimeMillis()
    endTime = System.currentTimeMillis() + timerDuration

    // Disposing the previous subscriptions lets start be called again without an earlier countdown
    // still firing.
    timerSubscription?.dispose()
    timerSubscription = Single.timer(
      timerDuration.toLong(),
      TimeUnit.MILLISECONDS
    )
      .observeOn(UiSchedulers.mainThread())
      .subscribe(
        { onCountdownFinished(it) },
        { /* errors are ignored */ }
      )

    tickSubscription?.dispose()
    // The tick value is ignored; each tick only triggers a redraw from the clock.
    tickSubscription = Observable.interval(70, TimeUnit.MILLISECONDS)
      .observeOn(UiSchedulers.mainThread())
      .subscribe(
        { onTimerTick(it) },
        { /* errors are ignored */ }
      )

    // Draws at once, so the full seconds show before the first 70 ms tick.
    updateCountdown()
  }
}
