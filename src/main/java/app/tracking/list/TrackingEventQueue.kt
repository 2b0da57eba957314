package app.tracking.list

import app.tracking10.LegacyTracker
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

/**
 * Debounces submitted tracking events before passing them on to [LegacyTracker]:
 * an event is only forwarded once no further event has been submitted for 2 seconds.
 * A [flush] ends the current window immediately.
 */
class TrackingEventQueue (private val tracker: LegacyTracker) {

    companion object {

        /**
         * The selector subscribes to the BehaviorSubject, which replays the item just submitted. A
         * Flush therefore closes its own window at once, and event data closes it after 2 quiet
         * seconds.
         */
        private fun debounceWindow(queue: TrackingEventQueue, wrapper: TrackingEvent2): Observable<TrackingEvent2>
        {
            return if (wrapper is TrackingEvent2.Flush)
            {
                queue.subject.hide()
            } else
            {
                queue.subject.hide().debounce(2, TimeUnit.SECONDS)
            }
        }

        private fun dispatch(queue: TrackingEventQueue, event: TrackingEvent2)
        {
            when (event)
            {
                is TrackingEvent2.EventData ->
                {
                    // Events go to the tracker one by one, in list order.
                    event.events.forEach { queue.tracker.track(it) }
                }
                is TrackingEvent2.Flush -> Unit
            }
        }
    }

    private val subject: BehaviorSubject<TrackingEvent2> = BehaviorSubject.create()

    /**
     * @param tracker the tracker to send the events to.
     */
    init
    {
        // This single subscription is made at construction and lives as long as the subject.
        subscribe(Consumer { dispatch(this, it) })
    }

    private fun subscribe(
        consumer: Consumer<TrackingEvent2>
    ): Disposable
    {
        // Data-class equality lets distinctUntilChanged drop an identical event list forwarded
        // twice in a row, and consecutive flushes.
        return subject.debounce { debounceWindow(this, it) }
            .distinctUntilChanged()
            .subscribe(consumer)

    }

    /**
     * Submits an event and resets the window. If after 2 seconds no new tracking event is triggered
     * listed events are flushed to the tracker. If [flush] is triggered, the window ends immediately.
     */
    fun submit(event: TrackingEvent2)
    {
        subject.onNext(event)
    }

    /**
     * Ends the current window immediately.
     *
     * The next submitted event starts a new round with a 2 second debounce window.
     */
    fun flush()
    {
        subject.onNext(TrackingEvent2.Flush)
    }
}
