package app.playback2

import cast.request.PlaybackContent
import cast.request.PlaybackIdentifier
import kotlinx.coroutines.Deferred
import result.Result2

// Pairs a playback request with the deferred result of loading its content.
public data class DeferredPlaybackRequest(
    val request: PlaybackIdentifier,
    private val deferred: Deferred<Result2<PlaybackContent?>>
) {
    /**
     * Suspends until loading finishes; after cancel() it throws CancellationException instead.
     */
    public suspend fun await(): Result2<PlaybackContent?> {
        return deferred.await()
    }

    public fun cancel() {
        deferred.cancel()
    }
}
