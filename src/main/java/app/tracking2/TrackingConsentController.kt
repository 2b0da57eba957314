/*
 * Gates tracking events on the user's consent flag. Each toggle value drives a small state machine
 * through scan. Each resulting state is switched either to the merged event stream, prefixed with
 * start and opt-in events, or to a fixed opt-out and stop pair. Every consumer subscribes to the
 * same cold stream in the constructor, so each gets its own subscription to the toggle and the
 * sources, and dispose cancels them all.
 */
package app.tracking2

import app.gate.TrackingToggle
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * A [TrackingConsumer] that handles starting/stopping tracking based on a [TrackingToggle].
 *
 */
class TrackingConsentController(
    trackingEnabledState: TrackingToggle,
    factory: TrackingEventSources,
    consumers: TrackingEventConsumers,
) : TrackingConsumer {
    private enum class ConsentState {
        UNDEFINED, ENABLED, DISABLED, OPT_OUT, OPT_IN
    }

    // Additional event source merged with the factory's sources
    private val events: Subject<TrackingEvent2> = PublishSubject.create()
    private val disposables = CompositeDisposable()

    init {
        val merged = Observable.mergeArray<TrackingEvent2>(*factory.sources.toTypedArray(), events)
        // For example, a toggle emitting true, false, true gives ENABLED, OPT_OUT, OPT_IN.
        // Repeating the same value throws inside scan and errors the stream, so the toggle must
        // emit only changes. A first false yields DISABLED, which is filtered out, so nothing is
        // sent until consent arrives.
        val stream = trackingEnabledState
            .asObservable()
            .scan(ConsentState.UNDEFINED) { state, newTrackingState ->
                when (state) {
                    ConsentState.UNDEFINED -> if (newTrackingState) ConsentState.ENABLED else ConsentState.DISABLED
                    ConsentState.ENABLED -> if (newTrackingState) failInvalidTransition(state, newTrackingState) else ConsentState.OPT_OUT
                    ConsentState.DISABLED -> if (!newTrackingState) failInvalidTransition(state, newTrackingState) else ConsentState.OPT_IN
                    ConsentState.OPT_OUT -> if (!newTrackingState) failInvalidTransition(state, newTrackingState) else ConsentState.OPT_IN
                    ConsentState.OPT_IN -> if (newTrackingState) failInvalidTransition(state, newTrackingState) else ConsentState.OPT_OUT
                }
            }
            .filter { it != ConsentState.UNDEFINED && it != ConsentState.DISABLED }
            .switchMap {
                // switchMap disposes the previous inner stream, so OPT_OUT cuts off the merged
                // events before it emits OptOut and StopTracking.
                when (it) {
                    ConsentState.ENABLED -> merged.startWith(TrackingEvent2.StartTracking)
                    ConsentState.OPT_OUT -> Observable.just(TrackingEvent2.OptOut, TrackingEvent2.StopTracking)
                    ConsentState.OPT_IN -> merged.startWith(Observable.just(TrackingEvent2.StartTracking, TrackingEvent2.OptIn))
                    else -> throw IllegalStateException("BUG: $it not expected here!")
                }
            }

        consumers.forEach { consumer -> disposables += stream.subscribe(consumer) }
    }

    private fun failInvalidTransition(state: ConsentState, newTrackingState: Boolean): Nothing {
        throw IllegalStateException("Bug: Internal state is $state and new tracking state is $newTrackingState")
    }

    override fun dispose() = disposables.dispose()

    override fun isDisposed() = disposables.isDisposed
}
