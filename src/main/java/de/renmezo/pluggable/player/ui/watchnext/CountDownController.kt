package de.renmezo.pluggable.player.ui.watchnext

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.FlowableProcessor
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/**
 * Convenience functions to start and stop or cancel count downs.
 *
 * */
internal class CountDownController(private val dataConsumer: FlowableProcessor<Long>) {

    private val runningState: nq0.a_2<Boolean> = nq0.a_2.f(false)
    private val disposables = CompositeDisposable()

    /**
     * Starts the count down(s), disposing any previous one.
     *
     * @param tickers A list of count downs given in milliseconds.
     * This list can also be null or empty in which case nothing will happen.
     */
    fun start(tickers: List<Long>?) {
        if (tickers.isNullOrEmpty()) return
        disposables.clear()
        disposables.add(
            createTickerStream(tickers)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.computation())
                .subscribe(
                    this::pushTick, this::onError, this::finishCountDown
                )
        )
    }

    private fun pushTick(tick: Long) {
        dataConsumer.onNext(tick)
    }

    private fun onError(throwable: Throwable) {
        br0.a_2.a.d(throwable)
        stopAndDispose()
    }

    /**
     * Creates a ticker stream by mapping each given count down to a count down stream
     * that emits the remaining time every [TICK_MS] milliseconds.
     */
    private fun createTickerStream(tickers: List<Long>): Flowable<Long> =
        Flowable.fromIterable(tickers).concatMap(this::mapTicker)

    private fun mapTicker(it: Long) = createCountDownStream(it)

    private fun stopAndDispose() {
        // Stopping first makes isActive() false before the stream is disposed.
        stop()
        disposables.clear()
    }

    /**
     * Emits the remaining time while the count down is active.
     * It will stop when the remaining time is zero or negative.
     */
    private fun createCountDownStream(timerDurationMillis: Long): Flowable<Long> {
        // Each stream has its own counter, so a restarted count down begins again from the full
        // duration.
        val passedTime = AtomicLong(0)

        return Flowable.interval(TICK_MS, TimeUnit.MILLISECONDS)
            .filter {
                isActive()
            }
            .map {
                // With TICK_MS = 20 and a 20000 ms timer, the first tick gives 19980 and the
                // 1000th tick gives 0.
                val alreadyPassed = passedTime.incrementAndGet() * TICK_MS
                timerDurationMillis - alreadyPassed
            }
            .takeUntil { it <= 0 }
    }

    private fun finishCountDown() {
        // Long.MIN_VALUE marks the end and is below any remaining time, so listeners can tell it
        // apart from a real tick.
        dataConsumer.onNext(Long.MIN_VALUE)
        stopAndDispose()
    }

    /**
     * Halts the count down by ignoring upcoming ticks.
     */
    fun stop() {
        runningState.onNext(false)
    }

    /**
     * Make [isActive] true
     */
    fun markRunning() {
        runningState.onNext(true)
    }

    /**
     * Cancels the count down.
     */
    fun cancelCountDown() {
        stopAndDispose()
    }

    /**
     * Finish the count down.
     */
    fun finish() {
        stopAndDispose()
    }

    /**
     * True if count down is active and returning interval values.
     * False otherwise.
     */
    fun isActive() = runningState.value ?: false

    companion object {
        const val TICK_MS = 20L
    }
}
