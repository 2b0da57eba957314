package de.renmezo.pluggable.player.ui.watchnext

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import de.renmezo.pluggable.player.shared.R
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import logging.Logger
import kotlin.collections.listOf
import kotlin.math.ceil

/**
 * Provides ui (ProgressBar and text) for the watch next count down.
 *
 * */
class WatchNextRecommendationCountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val textViewLazy: Lazy<TextView> = lazy { findTextView() }
    private val progressBarLazy: Lazy<ProgressBar> = lazy { findProgressBar() }
    private var disposables = CompositeDisposable()

    private var timerDurationMillis: Long = 20 * 1000
    private val tickerSubject: PublishProcessor<Long> = PublishProcessor.create()
    val tickerOutputSubject: Flowable<Long>
        get() = tickerSubject

    private val countDownController: CountDownController =
        CountDownController(tickerSubject)

    private fun WatchNextRecommendationCountDownView.findTextView() =
        findViewById<TextView>(R.id.watch_next_count_down_text_view)

    private fun WatchNextRecommendationCountDownView.findProgressBar() =
        findViewById<ProgressBar>(R.id.watch_next_count_down_progress_bar)

    init {
        View.inflate(context, R.layout.layout_watch_next_recommendation_count_down, this)
        resetProgressBar()
    }

    /**
     * A max of 100 lets the percentage from onTick be used as progress directly. Progress 100
     * shows a full bar before the first tick.
     */
    private fun resetProgressBar() {
        progressBarLazy.value.max = 100
        progressBarLazy.value.progress = 100
        progressBarLazy.value.secondaryProgress = 0
    }

    /**
     * Indicates whether the count down view is currently running or not.
     *
     * @return {@code true} if the count down view is running {@code false} otherwise.
     * */
    val isRunning: Boolean
        get() = countDownController.isActive()

    /**
     * Stops the count down.
     */
    fun stop() {
        if (!countDownController.isActive()) return

        countDownController.stop()
    }

    /**
     * Starts the count down.
     *
     * @param timerDurationMillis the duration of the count down in milliseconds.
     */
    fun start(timerDurationMillis: Long) {
        // A start while running is ignored, so the running timer's duration, which onTick uses for
        // the percentage, is kept.
        if (countDownController.isActive()) return

        this.timerDurationMillis = timerDurationMillis
        countDownController.start(listOf(timerDurationMillis))
        // The count down stream checks isActive() on every tick, so the controller must be marked
        // running for ticks to reach the view.
        countDownController.markRunning()
    }

    /**
     * Cancels the count down and resets the progress bar.
     *
     * @param cancelCountDown `true` to cancel the count down, `false` to finish it.
     */
    fun cancel(cancelCountDown: Boolean) {
        if (cancelCountDown) {
            countDownController.cancelCountDown()
        } else {
            countDownController.finish()
        }
        resetProgressBar()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The subscription is made on every attach and is paired with the call in
        // onDetachedFromWindow.
        disposables.add(
            tickerSubject
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onTick, ::onSubscribeError)
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()
    }

    /**
     * Stops a running count down before the state is saved.
     */
    override fun onSaveInstanceState(): Parcelable? {
        if (isRunning) {
            stop()
        }

        return super.onSaveInstanceState()
    }

    private fun onTick(currentCountDownTime: Long) {
        if (currentCountDownTime < 0) {
            return
        }

        // Negative ticks are skipped, which includes the Long.MIN_VALUE that CountDownController
        // sends when it finishes, so the finish signal leaves the text and bar unchanged.
        val countDownTimeSeconds = ceil(currentCountDownTime / 1000f).toInt().toString()
        textViewLazy.value.text = countDownTimeSeconds
        // Example: with a 20000 ms timer and 1234 ms left, the text shows ceil(1.234) = "2" and
        // the progress is 1234 / 20000 * 100 = 6.17, stored as 6.
        val countDownTimePercentage = currentCountDownTime.toFloat() / timerDurationMillis * 100f
        progressBarLazy.value.progress = countDownTimePercentage.toInt()
    }

    private fun onSubscribeError(exception: Throwable) {
        Logger.error("Something went wrong while subscribing")
        // Passing true resets the bar to full after an error.
        cancel(true)
    }
}
