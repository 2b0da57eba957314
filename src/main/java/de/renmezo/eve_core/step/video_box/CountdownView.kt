/*
 * Shows a countdown as a shrinking circular indicator with a whole-second label, and reports when
 * the time runs out. startTimer records the start and end times and begins two main-thread
 * subscriptions: a one-shot timer for the full duration and a 70 ms interval that redraws. Both
 * the tick and finish callbacks recompute the display from the current clock rather than counting
 * ticks. When the timer ends, finishedSubject emits true and ticking stops. Detaching from the
 * window disposes both subscriptions, and the colors come from the design resolved for this view.
 */
package de.renmezo.eve_core.step.video_box

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.google.android.material.progressindicator.CircularProgressIndicator
import de.renmezo.eve_core.R
import de.renmezo.eve_core.ui.designsystem.DesignSystem
import am0.PublishSubject
import bl0.MainThreadScheduler
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import kotlin.math.ceil
import kotlin.math.max
import s90.BackgroundFactory
import s90.DimensionUtils
import u90.ThemeResolver
import unnamed.ScreenConfig

class CountdownView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    // Completion timer from the last startTimer call; it is disposed before being replaced so an
    // earlier run cannot fire finishedSubject.
    private var timerSubscription: Disposable? = null

    private var tickSubscription: Disposable? = null

    // Both bounds are null until startTimer runs, and updateProgress does nothing while either is
    // missing.
    private var startMillis: Long? = null
    private var endMillis: Long? = null

    // The lookups are lazy, so they resolve only on first use, after the layout inflated in init
    // has been added.
    private val backgroundView by lazy { findViewById<View>(R.id.countdown_background) }
    private val pathView by lazy { findViewById<View>(R.id.countdown_path) }
    private val indicatorView by lazy { findViewById<CircularProgressIndicator>(R.id.countdown_indicator) }
    private val labelView by lazy { findViewById<TextView>(R.id.countdown_label) }

    private val designSystem = DesignSystem.getInstance()!!

    init {
        addView(LayoutInflater.from(context).inflate(R.layout.widget_countdown_view, this, false))
    }

    var theme: ScreenConfig = ScreenConfig.default()

    private fun updateProgress() {
        val start = startMillis ?: return
        val end = endMillis ?: return
        // Worked example: total 3000 ms and elapsed 1050 ms give progress 100 - 35 = 65 and label
        // ceil(1.95) = 2. Once the elapsed time passes the total, the progress is clamped to 0 by
        // max.
        val elapsedTime = System.currentTimeMillis() - start
        val totalTime = end - start
        val progressRemaining = max(0, 100 - ((100 * elapsedTime).toDouble() / totalTime).toInt())
        val countdownSecondsRemaining = ceil((totalTime - elapsedTime) / 1000.0).toInt()
        labelView.text = "$countdownSecondsRemaining"
        indicatorView.setProgress(progressRemaining)
    }

    private fun onTick(millis: Long) {
        updateProgress()
    }

    private fun onTickError(error: Throwable) {}

    // Emits first, then stops the redraws, then draws once more so the final state is shown.
    private fun onTimerFinished(millis: Long) {
        finishedSubject.onNext(true)
        tickSubscription?.dispose()
        updateProgress()
    }

    private fun onTimerError(error: Throwable) {}

    fun cancelTimers() {
        timerSubscription?.dispose()
        tickSubscription?.dispose()
    }

    // Calling this again restarts the countdown from now and drops both running subscriptions.
    fun startTimer(timerDurationMillis: Int) {
        startMillis = System.currentTimeMillis()
        endMillis = System.currentTimeMillis() + timerDurationMillis

        timerSubscription?.dispose()
        timerSubscription = Single.timer(timerDurationMillis.toLong(), TimeUnit.MILLISECONDS)
            .observeOn(MainThreadScheduler.mainThread())
            .subscribe(this::onTimerFinished, this::onTimerError)

        tickSubscription?.dispose()
        tickSubscription = Observable.interval(70, TimeUnit.MILLISECONDS)
            .observeOn(MainThreadScheduler.mainThread())
            .subscribe(this::onTick, this::onTickError)

        // Draws at once so the view does not wait up to 70 ms for the first tick.
        updateProgress()
    }

    // Receives true each time a started timer runs to completion, delivered on the main thread.
    val finishedSubject = PublishSubject.create<Boolean>()

    // Cancelling here stops the callbacks from updating views that are no longer attached.
    override fun onDetachedFromWindow() {
        cancelTimers()
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        theme = ThemeResolver.resolveScreenConfig(this)
        val design = designSystem.getDesign(theme)
        designSystem.setLayerBackground(
            backgroundView,
            design.colors().primary.ui.default
        )
        designSystem.applyTypography(
            labelView,
            design.styles().labeltext?.small
        )
        designSystem.setTextColor(
            labelView,
            design.colors().primary.onUi.default,
            design.emphasis().full
        )
        indicatorView.setIndicatorColor(Color.parseColor(design.colors().primary.onUi.default))
        // The ring is built from a transparent color, the on-UI color at low emphasis and 2 dp
        // converted to pixels.
        pathView.background = BackgroundFactory.create(
            Color.TRANSPARENT,
            designSystem.parseColor(
                design.colors().primary.onUi.default,
                design.emphasis().low,
            ),
            DimensionUtils.toPx(context, 2)
        )
    }

    fun setIndicatorRadius(radiusPx: Int) {
        // The indicator size is a diameter, so the radius is doubled.
        indicatorView.setIndicatorSize(radiusPx * 2)
    }
}
