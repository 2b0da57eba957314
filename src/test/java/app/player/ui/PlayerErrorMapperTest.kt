/*
 * Runs PlayerErrorMapper on Robolectric with the app's real resources, so fallback texts come from
 * string resources. Each PlaybackError maps to a dialog state with a title text, a message text, a
 * confirm action and an optional cancel. Server texts are used when present. They are replaced by
 * resource strings when blank, or when the error kind has a fixed text of its own.
 */
package app.player.ui

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import de.ixviren.player.core.models.ErrorUiData
import de.ixviren.player.core.models.PlayerUiAction
import de.ixviren.player.core.models.PlayerUiState.PlaybackError
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The new player's error dialog: server texts, their fallbacks and the buttons each error offers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerErrorMapperTest {
    private val resources = ApplicationProvider.getApplicationContext<Application>().resources
    private val mapper = PlayerErrorMapper(resources)

    @Test
    fun blankServerTextsFallBackAndRetryIsOfferedOnlyWhenAsked() {
        // A title of only spaces counts as blank and is replaced. The non-blank message passes
        // through, and mustShowRetryButton makes the confirm button restart playback.
        val state = mapper.mapError(
            PlaybackError.GenericError(false, ErrorUiData(title = "  ", message = "Server says no", mustShowRetryButton = true)),
        )
        assertEquals("Something went wrong", state.titleText)
        assertEquals("Server says no", state.messageText)
        assertEquals(PlayerUiAction.UserInteraction.RestartPlayback, state.errorActions.confirm.action)

        // Here the server title is kept, but the message comes from a resource, and the buttons
        // are the shared OK set.
        val concurrent = mapper.mapError(PlaybackError.ConcurrentStreamLimitReached(true, ErrorUiData(title = "Too many")))
        assertEquals("Too many", concurrent.titleText)
        assertEquals(
            resources.getString(de.ixviren.player.ui.R.string.player_error_concurrent_stream_limit_reached),
            concurrent.messageText,
        )
        assertEquals(Player2ErrorActions.okActions, concurrent.errorActions)
    }

    @Test
    fun mobileDataErrorAsksToAllowCellularUse() {
        // The mobile-data error ignores the server title in favour of its own resource, and its
        // cancel carries no action.
        val state = mapper.mapError(PlaybackError.OtaError(ErrorUiData(title = "ignored")))
        assertEquals(resources.getString(de.ixviren.player.ui.R.string.ota_error_title), state.titleText)
        assertEquals(PlayerUiAction.UserInteraction.AllowCellularConnectionUsage, state.errorActions.confirm.action)
        assertEquals(null, state.errorActions.cancel?.action)
    }
}
