/*
 * Forwards native playback state events to the JS core API as keyed JSON payloads until it is
 * deactivated. An atomic flag, cleared once by deactivate, makes every later forward call return
 * without recording or emitting anything.
 */
package js.bridge

import app.core.app.LogConfigBuilder
import de.ixviren.player.core.js.JsPlayerContracts
import de.ixviren.player.core.js.NativeStateEventEmitter
import de.ixviren.player.core.models.NativeStateEvent
import de.renmezo.oasisjsbridge.JsonObjectWrapper
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class NativeStateForwarder(
    private val coreApi: JsPlayerContracts.CoreApiService
) : NativeStateEventEmitter {
    private val active = AtomicBoolean(true)

    override fun forward(event: NativeStateEvent) {
        if (!active.get()) return
        // A null payload is sent as JsonObjectWrapper.Undefined rather than as a JSON null.
        val payloadJson = event.payload?.let { Json.encodeToString(it) }
        // Record the event under its kind before forwarding it
        when (event) {
            is NativeStateEvent.PositionChange -> LogConfigBuilder.enableVerbose()
            is NativeStateEvent.BufferedTimeRangesUpdate -> LogConfigBuilder.enableAll()
            else -> LogConfigBuilder.enableUi()
        }.record()
        coreApi.emitPlaybackEvent(event.key, payloadJson?.let { JsonObjectWrapper(it) } ?: JsonObjectWrapper.Undefined)
    }

    override fun deactivate() {
        // Nothing in this class sets the flag back to true, so deactivation is permanent.
        active.set(false)
    }
}
