/*
 * Runs a countdown for each overlay info item and pushes each updated item to the DataConsumer on
 * the main-thread scheduler. Ticks advance only while pausedState holds true, which resume sets
 * and pause clears. When every countdown ends or one fails, a NoPlaceholderInfo is emitted and the
 * subscription is disposed.
 */
package info.countdown

import consumers.DataConsumer
import debuglog.Logger
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import scheduling.IoScheduler
import subjects.BehaviorSubject
import threading.Schedulers

class InfoCountdownPresenter(private val dataConsumer: DataConsumer<OverlayInfo>) {
    /**
     * Starts true, so countdowns advance as soon as start subscribes.
     */
    private val pausedState = BehaviorSubject.createDefault(true)
    /**
     * Holds the single subscription made by start.
     */
    private val disposables = CompositeDisposable()

    companion object {
        // number of ticks a countdown is split into
        private const val UPDATES_PER_SECOND = 10
    }

    private fun emitInfo(info: OverlayInfo) = dataConsumer.onNext(info)

    /**
     * emitEmpty also clears the subscription, so the other countdowns stop as well.
     */
    private fun onCountdownError(e: Throwable) {
        Logger.d(e)
        emitEmpty()
    }

    private fun resetAfterComplete() {
        emitEmpty()
    }

    private fun buildCountdowns(additionalInfoPlaceholders: List<OverlayInfo>): Flowable<OverlayInfo> {
        // flatMap subscribes to every countdown at once, so updates interleave and completion
        // waits for all of them.
        return Flowable.fromIterable(additionalInfoPlaceholders)
            .flatMap { info -> createCountdown(info) }
    }

    private fun createCountdown(info: OverlayInfo): Flowable<OverlayInfo> {
        val count = AtomicLong()
        // This is a tick period in milliseconds: 5000 ms gives ticks every 500 ms, and ten of
        // them.
        val durationSeconds = info.showDurationInMillis / UPDATES_PER_SECOND
        return Flowable.interval(durationSeconds, TimeUnit.MILLISECONDS)
            .filter { isPausedNow() }
            .map { tickInfo(info, count, durationSeconds, it) }
            .takeUntil { isExpired(it) }
    }

    /**
     * Ticks are dropped when the subject holds false or has no value.
     */
    private fun isPausedNow() = pausedState.value ?: false

    private fun tickInfo(
        info: OverlayInfo,
        count: AtomicLong,
        durationSeconds: Long,
        it: Long
    ): OverlayInfo {
        // Only ticks that pass the filter increment count. Example: 1005 ms gives a period of 100,
        // so after ten ticks 5 ms remain and the eleventh yields -95, which ends the countdown.
        val timeLeftDurationMs = info.showDurationInMillis - count.incrementAndGet() * durationSeconds
        // NoPlaceholderInfo gets -1, so it expires on its first counted tick.
        return when (info) {
            is OverlayInfo.FskInfo -> {
                info.copy(timeLeftDurationInMillis = timeLeftDurationMs)
            }
            is OverlayInfo.ProductPlacementInfo -> {
                info.copy(timeLeftDurationInMillis = timeLeftDurationMs)
            }
            is OverlayInfo.NoPlaceholderInfo -> info.copy(timeLeftDurationInMillis = -1)
        }
    }

    private fun isExpired(info: OverlayInfo) = info.timeLeftDurationInMillis <= 0

    private fun emitEmpty() {
        dataConsumer.onNext(OverlayInfo.NoPlaceholderInfo())
        disposables.clear()
    }

    fun pause() = pausedState.onNext(false)

    fun resume() = pausedState.onNext(true)

    fun reset() {
        emitEmpty()
    }

    fun start(additionalInfoPlaceholders: List<OverlayInfo>?) {
        if (!additionalInfoPlaceholders.isNullOrEmpty()) {
            disposables.clear()
            disposables.add(
                buildCountdowns(additionalInfoPlaceholders)
                    .subscribeOn(Schedulers.io())
                    .observeOn(IoScheduler.mainThread())
                    .subscribe({ emitInfo(it) }, { onCountdownError(it) }, { resetAfterComplete() })
            )
        }
    }
}
