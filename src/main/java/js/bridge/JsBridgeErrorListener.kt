/*
 * Turns JsBridge errors into player Error events: each error is logged at once, then sent to the
 * state hub from a coroutine with a fixed report message.
 */
package js.bridge

import analytics4.PlayerStateHub
import app.core.app.LogConfigBuilder
import de.ixviren.player.core.models.PlayerEvent
import de.renmezo.oasisjsbridge.JsBridge
import de.renmezo.oasisjsbridge.JsBridgeError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class JsBridgeErrorListener(
    private val store: PlayerStateHub,
    private val scope: CoroutineScope
) : JsBridge.ErrorListener() {

    override fun onError(error: JsBridgeError) {
        LogConfigBuilder.enableTracing().logError(error)
        // onError returns before the event is sent, and if scope is already cancelled the event is
        // never delivered.
        scope.launch {
            store.sendEvent(
                PlayerEvent.BeldaToPlayerEvent.Error(
                    throwable = error,
                    reportMessage = "An Error occurred in JsBridge"
                )
            )
        }
    }

    companion object
}
