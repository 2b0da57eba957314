/*
 * Exercises the native state reducers. Each reduce takes an event and the previous
 * NativePlayerState and returns the next one, and accepts tells which events a reducer takes.
 * Results are carried through a var, so each step sees the state left by the step before.
 * PlaylistReducer gets AppDispatchers that all return Dispatchers.Unconfined, so it runs on the
 * test's thread.
 */
package app.player.reducers

import app.coroutines2.AppDispatchers
import de.ixviren.player.core.models.ContentResource.MovieContentResource
import de.ixviren.player.core.models.ContentType
import de.ixviren.player.core.models.NativePlayerState
import de.ixviren.player.core.models.PlayerEvent.BeldaToPlayerEvent
import de.ixviren.player.core.models.PlayerEvent.JsToNativePlayerEvent
import de.ixviren.player.core.models.PlayerEvent.NativeToNativePlayerEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The legacy player's native state reducers: which events each takes, and the state they make of them.
 */
class PlayerStateReducersTest {
    /**
     * The videoId defaults to "v-" plus the asset id. This lets the merge test give two items
     * different asset ids but the same video.
     */
    private fun movie(id: String, videoId: String = "v-$id", title: String? = null) = MovieContentResource(
        assetId = id, videoId = videoId, contentType = ContentType.Movie, ageRating = 12,
        externalTrackingId = "t-$id", infOnlineCode = "code", episodeId = "e-$id", tvShowId = "s-$id", title = title,
    )

    private val dispatchers = object : AppDispatchers {
        override fun mainDispatcher() = Dispatchers.Unconfined
        override fun defaultDispatcher() = Dispatchers.Unconfined
        override fun immediateDispatcher() = Dispatchers.Unconfined
        override fun ioDispatcher() = Dispatchers.Unconfined
    }

    @Test
    fun playbackAndLifecycleEventsSetTheirFlags() = runBlocking {
        val playback = PlaybackStateReducer()
        // Starting with isSeeking set shows that Ready and Playing clear it: the expected state
        // after them has isSeeking false.
        var state = NativePlayerState(isSeeking = true)
        state = playback.reduce(BeldaToPlayerEvent.PlaybackStateIsReady, state)
        state = playback.reduce(BeldaToPlayerEvent.PlaybackStateIsPlaying, state)
        assertEquals(NativePlayerState(isReadyForPlayback = true, isPlaying = true), state)
        state = playback.reduce(BeldaToPlayerEvent.PlaybackStateIsPaused, state)
        assertTrue(state.isPaused && !state.isPlaying)
        // The end of playback drops readiness: only a new Ready event sets it again.
        assertEquals(NativePlayerState(), playback.reduce(BeldaToPlayerEvent.PlaybackStateIsEnded, state))

        val lifecycle = AppLifecycleReducer()
        // Each reducer claims only its own events: the lifecycle reducer declines a playback
        // event, and the playback reducer declines an app-lifecycle event.
        assertFalse(lifecycle.reduce(BeldaToPlayerEvent.AppBackgrounded, NativePlayerState()).isAppInForeground)
        assertFalse(lifecycle.accepts(BeldaToPlayerEvent.PlaybackStateIsReady))
        assertFalse(playback.accepts(BeldaToPlayerEvent.AppBackgrounded))
        assertTrue(PictureInPictureReducer().reduce(NativeToNativePlayerEvent.EnterPictureInPicture, NativePlayerState()).isInPipMode)
        assertTrue(TimeLimitationReducer().reduce(NativeToNativePlayerEvent.TimeLimitationScreenShown, NativePlayerState()).isTimeLimitShown)
    }

    @Test
    fun playlistFollowsTheJsPlayersAssetAndMergesUpdatesByVideo() = runBlocking {
        val playlist = PlaylistReducer(dispatchers)
        // Adding VOD content with start index 0 makes the first item current.
        var state = playlist.reduce(NativeToNativePlayerEvent.AddedVodContent(listOf(movie("a"), movie("b")), 0), NativePlayerState())
        assertEquals(0, state.playlistIndex)

        state = playlist.reduce(JsToNativePlayerEvent.PlaylistIndexChanged(1, 2, "b", ContentType.Movie), state)
        assertEquals(1, state.playlistIndex)
        // An index change to the position already held returns the very same state object, which
        // assertSame checks by identity.
        assertSame(state, playlist.reduce(JsToNativePlayerEvent.PlaylistIndexChanged(1, 2, "b", ContentType.Movie), state))
        // An asset of another type or one the playlist lacks keeps the current index.
        assertEquals(1, playlist.reduce(JsToNativePlayerEvent.PlaylistIndexChanged(0, 2, "a", ContentType.Live), state).playlistIndex)
        // An asset id that is not in the playlist is ignored, even though the event carries its
        // own index.
        assertEquals(1, playlist.reduce(JsToNativePlayerEvent.PlaylistIndexChanged(0, 2, "x", ContentType.Movie), state).playlistIndex)

        // Updates merge by videoId. b2 shares video "v-b" and replaces b. c matches no video and
        // is not appended, which leaves assets a and b2.
        val updated = playlist.reduce(
            NativeToNativePlayerEvent.UpdateContentResources(listOf(movie("b2", videoId = "v-b", title = "B"), movie("c"))),
            state,
        )
        assertEquals(listOf("a", "b2"), updated.playlist.map { it.assetId })

        // The HbbTV stop event sets isStoppedForHbbtv.
        assertTrue(playlist.reduce(NativeToNativePlayerEvent.StopPlayerForHbbtv, state).isStoppedForHbbtv)
    }
}
