/*
 * Forwards buffering transitions from player events to the JS side through the native state
 * emitter. A buffering event is always forwarded and sets a flag. A ready event is forwarded as
 * BufferingFinished only when that flag was set, so repeated ready events produce nothing.
 */
package app.player.handlers

import de.ixviren.player.core.js.NativeStateEventEmitter
import de.ixviren.player.core.models.NativeStateEvent
import de.ixviren.player.core.models.PlayerEvent
import app.player.dispatch.EventHandlers.EventHandler
import java.util.concurrent.atomic.AtomicBoolean

/**
 * NativeStateEventHandler:
 *
 * This will handle state changes of player and emit those events to Js side.
 */
class NativeStateEventHandler(
    private val nativeStateEmitter: NativeStateEventEmitter
) : EventHandler<PlayerEvent> {
    private var buffering = AtomicBoolean(false)
    override suspend fun handle(event: PlayerEvent) {
        val eventToSend = when (event) {
            PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsBuffering -> {
                buffering.set(true)
                NativeStateEvent.Buffering
            }

            PlayerEvent.BeldaToPlayerEvent.PlaybackStateIsReady -> {
                // getAndSet reads and clears the flag in one atomic step, so one buffering period
                // yields at most one BufferingFinished.
                if (buffering.getAndSet(false)) {
                    NativeStateEvent.BufferingFinished
                } else {
                    null
                }
            }

            else -> null
        }
        eventToSend?.let { nativeStateEmitter.forward(it) }
    }
}
