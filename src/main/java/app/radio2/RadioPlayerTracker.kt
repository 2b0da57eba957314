/*
 * Turns a stream of radio playback states into tracking events. observeState collects the flow on
 * a supervisor scope running on the injected dispatcher. A lifecycle-created state sends one
 * event. A playing state sends a begin event and starts a loop that sends a position event every
 * second. Error, idle, loading and stopped states cancel that loop. Each event carries a JSON
 * payload with the content id and a position in whole seconds, goes to the tracker and is logged.
 * Nothing happens until observeState is called, and a second call is ignored while the first
 * collection runs.
 */
package app.radio2

import app.logging.delegateFor
import app.nonfatal.NonFatalReportSink
import app.radio.PlaybackState
import app.radio.RadioPlaybackContent
import app.time.TimeProvider
import tracking.EventTracker
import app.tracking.TrackingEvent2
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject

class RadioPlayerTracker(
    private val tracker: EventTracker,
    private val timeProvider: TimeProvider,
    private val errorReporter: NonFatalReportSink,
    private val ioDispatcher: CoroutineDispatcher,
) {
    private val logger by delegateFor("RadioPlayerTracker")
    private var observeJob: Job? = null
    /**
     * SupervisorJob keeps one failed child, such as the position loop, from cancelling the scope
     * and the state collection. The handler receives exceptions that no coroutine catches.
     */
    private val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + ioDispatcher + TrackerExceptionHandler())

    private var positionJob: Job? = null

    fun observeState(state: StateFlow<PlaybackState>) {
        // The guard allows only one collection at a time, so states are not tracked twice.
        if (observeJob?.isActive == true) return
        observeJob = scope.launch {
            state.collect(StateCollector())
        }
    }

    /**
     * Runs each state through the when block in the collecting coroutine, so the collector touches
     * positionJob one state at a time.
     */
    private inner class StateCollector: FlowCollector<PlaybackState> {
        override suspend fun emit(value: PlaybackState) {
            when (value) {
                is PlaybackState.PlaybackLifecycleCreated -> sendEvent(
                    TRACKING_EVENT_LIFECYCLE_CREATE,
                    value.radioPlaybackContent.id,
                    value.timeStamp
                )
                is PlaybackState.Playing -> {
                    sendEvent(
                        TRACKING_EVENT_PLAY_BEGIN,
                        value.radioPlaybackContent.id,
                        value.timeStamp
                    )
                    // If a loop is already running, a later Playing state for other content keeps
                    // it, and the loop still reports the first content's id.
                    startPositionUpdates(value.radioPlaybackContent)
                }

                is PlaybackState.PlaybackError,
                is PlaybackState.Idle,
                is PlaybackState.Loading,
                is PlaybackState.Stopped -> {
                    cancelPositionUpdates()
                }
            }
        }
    }

    private fun startPositionUpdates(
        content: RadioPlaybackContent
    ) {
        // Another Playing state while the loop runs does not start a second loop.
        if (positionJob?.isActive == true) return
        // Sends a position event once per second while the position job is active.
        positionJob = scope.launch {
            // The loop ends once this job is cancelled. If cancelled, delay also
            // throws.
            while (isActive) {
                // The time comes from timeProvider on each tick, not from the Playing state's
                // timestamp.
                sendEvent(
                    TRACKING_EVENT_POSITION_CHANGE,
                    content.id,
                    timeProvider.now()
                )
                delay(1000L)
            }
        }
    }

    private fun cancelPositionUpdates() {
        // Only an active job is cancelled and cleared, so repeated stop-like states do nothing.
        if (positionJob?.isActive == true) {
            positionJob?.cancel()
            positionJob = null
        }
    }

    private fun sendEvent(
        eventName: String,
        radioStationId: String,
        timeStamp: Long
    ) {
        // The payload has the form {"content":{"id":…},"runtime":{"position":…}} and is sent as a
        // string.
        val payload = buildJsonObject {
            putJsonObject("content") {
                buildContent( radioStationId)
            }
            putJsonObject("runtime") {
                buildRuntime(timeStamp)
            }

        }.toString()

        tracker.track(
            TrackingEvent2(
                name = eventName,
                payload = payload
            )
        )

        logger.logWarning {
            "§§§§ Tracking: name: $eventName, payload: $payload"
        }
    }

    private fun JsonObjectBuilder.buildContent(
        radioStationId: String,
    ) {
        put("id", radioStationId)
    }

    private fun JsonObjectBuilder.buildRuntime(
        runTimeSeconds: Long
    ) {
        // Integer division by 1000 drops the remainder: 12345 gives 12, and 999 gives 0.
        put("position", runTimeSeconds.div(1000))
    }

    /**
     * Logs the exception and reports it as a minor non-fatal, so a tracking failure does not crash
     * the app.
     */
    private inner class TrackerExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logger.logInfo(exception) { "Error setting radio player tracker" }
            errorReporter.report(ReportedException(exception))
        }
    }

    private companion object {
        const val TRACKING_EVENT_LIFECYCLE_CREATE = "Lifecycle Create"
        const val TRACKING_EVENT_POSITION_CHANGE = "Position Change"
        const val TRACKING_EVENT_PLAY_BEGIN = "Content Begin"
    }
}
