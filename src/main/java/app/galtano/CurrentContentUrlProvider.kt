/*
 * Resolves the canonical URL of the playlist item the native player currently points at, from a
 * snapshot of the player state. The assetId and contentType arguments are not used.
 */
package app.galtano

import de.ixviren.player.core.js.AsyncStringResolver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import logging.GaltanoLog
import player.api.NativePlayerStateStore

class CurrentContentUrlProvider(
    private val scope: CoroutineScope,
    private val nativePlayerStateStore: NativePlayerStateStore,
) : AsyncStringResolver {
    override fun invoke(assetId: String?, contentType: String?): Deferred<String?> = scope.async {
        val state = nativePlayerStateStore.getNativePlayerState().value
        // Yields null when no playlist index is set or the index lies outside the playlist,
        // because getOrNull does not throw.
        state.playlistIndex?.let {
            state.playlist.getOrNull(it.toInt())
        }?.canonicalUrl.also {
            GaltanoLog.logger().i()
        }
    }
}
