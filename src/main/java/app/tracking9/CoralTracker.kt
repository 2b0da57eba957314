/*
 * Relays tracking events from the provider interface to listeners registered at runtime. Each
 * track call launches one coroutine on the main dispatcher under a supervisor job. That coroutine
 * walks a snapshot of the listener set.
 */
package app.tracking9

import logging.Logger as CoreLog
import de.renmezo.oasisjsbridge.JsonObjectWrapper
import de.renmezo.oasisplayer.tracking.coral.GarbeZoTrackingProvider
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class CoralTracker : GarbeZoTrackingProvider, CoroutineScope {

    private val scope: CompletableJob = SupervisorJob()
    /**
     * Copy-on-write set: a duplicate add keeps one entry. Iteration sees a snapshot, so listeners
     * may add or remove themselves during dispatch.
     */
    private val trackers = CopyOnWriteArraySet<TrackerListener>()

    fun addTracker(tracker: TrackerListener) {
        trackers.add(tracker)
    }

    fun removeTracker(tracker: TrackerListener) {
        trackers.remove(tracker)
    }

    override val coroutineContext: CoroutineContext
        get() = scope + Dispatchers.Main

    // Forwards the event to every registered tracker on the main thread; one failing tracker does not stop the others.
    override fun track(eventName: String, payload: JsonObjectWrapper) {
        // launch only schedules the work, so track returns before any listener runs.
        launch {
            for (tracker in trackers) {
                try {
                    tracker.onTrackingEvent(eventName, payload.jsonString)
                } catch (throwable: Throwable) {
                    CoreLog.error("Coral native error: $throwable")
                }
            }
        }
    }
}
