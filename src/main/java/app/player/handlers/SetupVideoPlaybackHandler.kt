/*
 * Feeds serialized playlist content into the JS content handler and announces each added item
 * through the event dispatcher. Setup reads the current playlist item count, appends the content,
 * sets the playlist index to that count, and starts playback only on the first successful setup.
 * For example, with 2 items already present, index 2 is set and dispatched. A Destroy event from
 * JS sets a flag that makes later setups report an error instead of touching the JS player;
 * appended next-playlist items skip that check.
 */
package app.player.handlers

import app.errors4.JsErrorException
import app.errors4.JsErrorType2
import app.errors4.JsPlayerDestroyedException
import de.ixviren.player.core.js.JsContentHandler
import de.ixviren.player.core.models.InitErrorType
import de.ixviren.player.core.models.PlayerEvent
import de.ixviren.player.core.models.PlayerUiState
import dispatch.EventDispatcher
import app.player.dispatch.EventHandlers.EventHandler
import player.api.StateUpdater
import java.util.concurrent.atomic.AtomicBoolean
import player.errors2.PlayerErrorReporter

class SetupVideoPlaybackHandler(
    private val jsContentHandler: JsContentHandler,
    private val stateUpdater: StateUpdater,
    private val eventDispatcher: EventDispatcher,
    private val playerErrorReporter: PlayerErrorReporter,
) : EventHandler<PlayerEvent> {

    companion object

    /**
     * Set by the first setup that reaches the play step; later setups only add content and move
     * the index.
     */
    private val playbackStarted = AtomicBoolean(false)
    /**
     * Set once a Destroy event arrives and never cleared.
     */
    private val destroyed = AtomicBoolean(false)

    private fun reportError(error: Throwable) =
        playerErrorReporter.reportPlayerError(error, "An Error caught by SetupVideoPlaybackEventProcessor : ${error.message}")

    override suspend fun handle(event: PlayerEvent) {
        when (event) {
            is PlayerEvent.BeldaToPlayerEvent.AddNextPlaylistItem -> {
                // Empty next items are dropped without any error, unlike empty setup content.
                if (event.serializedContent.isEmpty()) return
                jsContentHandler.addContent(event.serializedContent)
                // Appended items are announced with a null index, since no count is read for them.
                eventDispatcher.dispatchEvent(PlayerEvent.NativeToNativePlayerEvent.AddedVodContent(event.content, null))
            }

            is PlayerEvent.BeldaToPlayerEvent.SetupVideoPlayback -> {
                // Empty content is reported as an init error instead of being sent to JS.
                if (event.serializedContent.isEmpty()) {
                    stateUpdater.setPlayerUiState(PlayerUiState.PlaybackError.InitError(InitErrorType.MetadataFetchError, "We are trying to load empty content resource!"))
                    return
                }
                // The JS player has already been destroyed.
                if (destroyed.get()) {
                    playerErrorReporter.report(JsPlayerDestroyedException())
                    return
                }
                // Only the item count call is guarded; a failure in addContent, setPlaylistIndex
                // or play inside onSuccess propagates to the caller.
                val result = runCatching {
                    jsContentHandler.countPlaylistItems()
                }
                result.onSuccess { index ->
                    jsContentHandler.addContent(event.serializedContent)
                    jsContentHandler.setPlaylistIndex(index)
                    if (!playbackStarted.getAndSet(true)) {
                        jsContentHandler.play()
                    }
                    eventDispatcher.dispatchEvent(PlayerEvent.NativeToNativePlayerEvent.AddedVodContent(event.content, index))
                }
                // A failing count is wrapped as a JS API error and reported, and no content is
                // added in that case.
                result.exceptionOrNull()?.let { reportError(JsErrorException(it, JsErrorType2.JS_API_ERROR)) }
            }

            is PlayerEvent.JsToNativePlayerEvent.Destroy -> {
                destroyed.set(true)
            }

            else -> Unit
        }
    }
}
