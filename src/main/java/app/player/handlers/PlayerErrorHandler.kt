/*
 * Turns player error events into a forwarded native error event and an error report, with two
 * special cases. A code 1004 whose cause message reports stuck buffering, seen on a cellular
 * connection while the load control is not continuing to load, is remapped to ERROR_CODE_OTA and
 * wrapped as a non-fatal exception. A code 1002 first triggers one live TV restart through the
 * state hub instead of being reported, and the restart counter resets when live playback is
 * prepared again. Other player events only update this handler's fields.
 */
package app.player.handlers

import app.core.app.LogConfigBuilder
import app.errors4.BehindLiveWindowRetryException
import app.errors4.OtaNonFatalException
import app.network.NetworkInfoEmitter
import analytics4.PlayerStateHub
import de.ixviren.player.core.js.NativeStateEventEmitter
import de.ixviren.player.core.models.NativeStateEvent
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerUiAction
import de.ixviren.player.core.models.js.NetworkType
import app.player.dispatch.EventHandlers
import media.buffering.BufferingLoadControl
import player.errors2.PlayerErrorReporter
import androidx.media3.common.PlaybackException
import java.util.concurrent.atomic.AtomicInteger

class PlayerErrorHandler(
    private val nativeStateEmitter: NativeStateEventEmitter,
    private val errorReporter: PlayerErrorReporter,
    private val playerStateStore: PlayerStateHub,
    private val connectivityChangeHandler: NetworkInfoEmitter,
    private val loadControl: BufferingLoadControl,
) : EventHandlers.EventHandler<PlayerEvent> {

    private var ready = false
    /**
     * Counts code 1002 errors since the last PrepareLiveVideoPlayback. It is atomic, so the read
     * and the increment in handle happen as one step.
     */
    private var restartCount = AtomicInteger(0)

    companion object {
        private const val ERROR_CODE_OTA = 1000001
    }

    // Stuck buffering on a cellular connection while loading is held back is reported as an OTA error
    private fun mapErrorCode(errorCode: Int?, errorMessage: String?): Int? {
        return when {
            // All three conditions must hold. The message is compared exactly, so any other
            // wording keeps code 1004, and a null code or message is returned unchanged.
            errorCode == 1004 && errorMessage == "Playback stuck buffering and not loading" && isCellularWithoutLoad() -> ERROR_CODE_OTA
            else -> errorCode
        }
    }

    private fun errorCodeName(errorCode: Int?): String {
        return when {
            // A null code gets a fixed name instead of going to PlaybackException.
            errorCode == null -> "ERROR_CODE_UNKNOWN"
            // ERROR_CODE_OTA is defined in this class, so it is named here before falling back to
            // PlaybackException.
            errorCode == ERROR_CODE_OTA -> "ERROR_CODE_OTA"
            else -> PlaybackException.getErrorCodeName(errorCode)
        }
    }

    private fun isCellularWithoutLoad(): Boolean {
        // True only on CELLULAR while continueLoading is false; any other network type, or allowed
        // loading, leaves the code unmapped.
        return connectivityChangeHandler.connectionInfo.networkType == NetworkType.CELLULAR && !loadControl.continueLoading
    }

    override suspend fun handle(event: PlayerEvent) {
        when (event) {
            is PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsReady -> ready = true
            is PlayerEvent.JsToNativePlayerEvent.LoadSources -> ready = false
            is PlayerEvent.BeldaToPlayerEvent.PrepareLiveVideoPlayback -> restartCount.set(0)
            is PlayerEvent.BeldaToPlayerEvent.Error -> {
                LogConfigBuilder.enableTracing().logError(event.throwable)

                val mappedErrorCode = mapErrorCode(event.errorCode, event.throwable.cause?.message)

                // Only the OTA-mapped case is wrapped, and the original throwable becomes its
                // source.
                val throwable = if(mappedErrorCode == ERROR_CODE_OTA) OtaNonFatalException(event.throwable) else event.throwable

                val errorCodeName = errorCodeName(mappedErrorCode)

                if (mappedErrorCode == 1002) {
                    // Restart the live stream once before reporting the error
                    if(restartCount.getAndIncrement() < 1) {
                        playerStateStore.sendUiAction(PlayerUiAction.StateChange.RestartLiveTv)
                        // Returning here skips both the native event and the report for this
                        // error.
                        return
                    }else{
                        // This inner throwable shadows the outer one and wraps event.throwable
                        // directly.
                        val throwable = BehindLiveWindowRetryException(
                            sourceThrowable = event.throwable,
                            totalErrorsAmount = restartCount.get()
                        )
                        val nativeStateEvent = NativeStateEvent.Error(
                            throwable = throwable,
                            code = mappedErrorCode,
                            type = errorCodeName,
                        )
                        LogConfigBuilder.enableUi().flush()
                        nativeStateEmitter.forward(nativeStateEvent)
                        errorReporter.reportPlayerError(error = throwable, message = event.reportMessage)
                    }
                } else {
                    val nativeStateEvent = NativeStateEvent.Error(
                        throwable = throwable,
                        code = mappedErrorCode,
                        type = errorCodeName
                    )
                    LogConfigBuilder.enableUi().flush()
                    nativeStateEmitter.forward(nativeStateEvent)
                    errorReporter.reportPlayerError(error = throwable, message = event.reportMessage)
                }
            }
            else -> {}
        }
    }
}
