/*
 * Tests three mappers, each called as a function. PlaybackErrorMapper turns a JsPlayerError plus
 * the JS and native state into a PlaybackError subtype. NonUiDataMapper builds the controls'
 * NonUiData. RequiredActionMapper picks the screen an ActionType needs. RequiredActionMapper reads
 * the login status through a lambda on each call, so changing the local loggedIn variable alters
 * later results without a new mapper.
 */
package app.player.mapping

import de.ixviren.player.core.models.ContentType
import de.ixviren.player.core.models.ErrorUiData
import de.ixviren.player.core.models.JsUiState
import de.ixviren.player.core.models.NativePlayerState
import de.ixviren.player.core.models.NonUiData
import de.ixviren.player.core.models.PersistentUiData
import de.ixviren.player.core.models.PlayerUiState.PlaybackError
import de.ixviren.player.core.models.PlayerUiState.RequiredAction
import de.ixviren.player.core.models.js.ActionType
import de.ixviren.player.core.models.js.JsContentResource
import de.ixviren.player.core.models.js.JsErrorType
import de.ixviren.player.core.models.js.JsImageSource
import de.ixviren.player.core.models.js.JsPlayerError
import de.ixviren.player.core.models.js.JsPoster
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * How the legacy player turns the JS player's state into what its screen shows: the error screen of a failed
 * playback, and the controls' data (live or not, jumps, picture-in-picture).
 */
class PlayerUiMappersTest {
    @Test
    fun playbackErrorsGetTheirKindAndTheScreensData() {
        val map = PlaybackErrorMapper()
        val js = JsUiState(
            isLivestream = true, mustShowErrorRetryButton = true,
            poster = JsPoster(imageSource = JsImageSource("poster.jpg")),
        )
        val fullscreen = NativePlayerState(isFullscreen = true)

        // A geoblocking error becomes ContentError. It carries the error's title, the poster's
        // image source, fullscreen from the native state, and the livestream and retry flags from
        // the JS state.
        assertEquals(
            PlaybackError.ContentError(
                isLivestream = true,
                errorUiData = ErrorUiData("Geo", "", "poster.jpg", isFullscreen = true, mustShowRetryButton = true),
            ),
            map(JsPlayerError(JsErrorType.CONTENT_GEOBLOCKING, title = "Geo"), js, fullscreen),
        )
        // For these two errors only the class is compared, so their payloads are not pinned down
        // here.
        assertEquals(
            PlaybackError.ConcurrentStreamLimitReached::class,
            map(JsPlayerError(JsErrorType.CONTENT_CONCURRENT_STREAM_LIMIT_REACHED), js, fullscreen)::class,
        )
        assertEquals(PlaybackError.OtaError::class, map(JsPlayerError(JsErrorType.PLAYBACK_OTA), js, fullscreen)::class)
        // UNKNOWN falls through to GenericError. With default states the livestream flag is false
        // and only the message is carried.
        assertEquals(
            PlaybackError.GenericError(false, ErrorUiData(message = "boom")),
            map(JsPlayerError(JsErrorType.UNKNOWN, message = "boom"), JsUiState(), NativePlayerState()),
        )
    }

    @Test
    fun controlsDataIsLiveForALiveStreamOrTheCurrentLiveItem() = runBlocking {
        val map = NonUiDataMapper()
        val playlist = listOf(JsContentResource(contentType = ContentType.Movie), JsContentResource(contentType = ContentType.Live))

        // playlistIndex 1 points at the Live item, so isLivestream is true although
        // JsUiState.isLivestream is left unset. NonUiData's first value is 0f for a
        // durationInSeconds of -1. The PiP and forward-jump flags come through from the two
        // states.
        assertEquals(
            NonUiData(0f, isRewindEnabled = false, isForwardEnabled = true, isLivestream = true, isInPipMode = true),
            map(NativePlayerState(isInPipMode = true), JsUiState(playlist = playlist, playlistIndex = 1, durationInSeconds = -1f, isSeekForwardJumpPossible = true)),
        )
        // Index 0 points at the Movie, so the same playlist is not live.
        assertEquals(false, map(NativePlayerState(), JsUiState(playlist = playlist, playlistIndex = 0)).isLivestream)
        // No index or one beyond the playlist: not live.
        assertEquals(false, map(NativePlayerState(), JsUiState(playlist = playlist, playlistIndex = 5)).isLivestream)
        // With no playlist, the JsUiState flag decides on its own, even with a positive duration
        // of 30 seconds.
        assertEquals(true, map(NativePlayerState(), JsUiState(isLivestream = true, durationInSeconds = 30f)).isLivestream)
    }

    @Test
    fun requiredActionsAskForLoginPinOrSubscriptionAsTheUserStands() {
        var loggedIn = false
        // The first lambda builds the PIN-entry text from the current item, as the PinEntry
        // assertion below shows.
        val map = RequiredActionMapper({ "FSK 16: ${it.title}" }, { loggedIn }, "https://fsk.example/")
        val movie = JsContentResource(title = "Film", vibrantColor = "#102030", stillImage = "still.jpg", brandName = "Brand")
        val js = JsUiState(playlist = listOf(movie), playlistIndex = 0, mustShowElectronicProgramGuide = true)
        // The expected wall shows how the current item is copied. "#102030" becomes the opaque
        // ARGB value 0xFF102030, stillImage becomes the background, and the JS EPG flag becomes
        // shouldDisplayEpgList.
        val wall = RequiredAction.RegWall.Login(
            data = PersistentUiData(vibrantColor = 0xFF102030), brandName = "Brand", title = "Film",
            backgroundImageUrl = "still.jpg", shouldDisplayEpgList = true,
        )

        // Setting up a PIN needs an account: a guest gets the login wall first.
        assertEquals(wall, map(ActionType.FSK_PIN_SETUP, js))
        assertEquals(wall, map(ActionType.LOGIN, js))
        // SUBSCRIBE gives the Alsalor wall to a guest as well, carrying the current login state in
        // isUserLoggedIn.
        assertEquals(false, (map(ActionType.SUBSCRIBE, js) as RequiredAction.RegWall.Alsalor).isUserLoggedIn)
        loggedIn = true
        assertEquals(RequiredAction.DorteDex.PinSetup, map(ActionType.FSK_PIN_SETUP, js))
        assertEquals(true, (map(ActionType.SUBSCRIBE, js) as RequiredAction.RegWall.Alsalor).isUserLoggedIn)

        // The invalid-credentials variant sets PinEntry's flag and uses the title lambda's output
        // for the current item.
        assertEquals(RequiredAction.DorteDex.PinEntry(true, "FSK 16: Film"), map(ActionType.FSK_PIN_ENTRY_INVALID_CREDENTIALS, js))
        // Without a current item there is nothing to describe, and the colour falls back to grey.
        assertEquals(RequiredAction.DorteDex.PinEntry(false, null), map(ActionType.FSK_PIN_ENTRY, JsUiState()))
        assertEquals(0xFFBEBEBE, (map(ActionType.ENT_WATCH_LIMIT_ERROR, JsUiState()) as RequiredAction.TimeLimit).vibrantColor)
        // SET_USER_TOKEN needs no screen and maps to null.
        assertNull(map(ActionType.SET_USER_TOKEN, js))
    }
}
