package playback3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.action.BraroRa
import app.playback.mapper.ErrorLayoutMapper
import app.ui.status.ScreenStatus
import app.ui.status.StatusScreen
import app.ui.status.StatusScreenFactory
import cast.request.PlaybackIdentifier
import de.ixviren.foundation.result.JoynError
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import playback2.CloseEvent
import playback2.LoadRequest
import playback2.PlaybackAction2

/**
 * The player's content loading error (ErrorLayoutMapper): no connection gets the network screen, any other error
 * the loading error screen; retry loads what failed again, close closes the player. The screen factory here only
 * records the status it is asked for (its implementation, playbackerror/PlaybackErrorLayoutFactory, is out).
 */
class ContentLoadingErrorRulesTest {
    private val sent = mutableListOf<PlaybackAction2>()
    private val sink = object : BraroRa<PlaybackAction2> {
        override fun push(action: PlaybackAction2) { sent += action }
    }
    private val asked = mutableListOf<ScreenStatus>()
    private val screens = object : StatusScreenFactory {
        override fun createScreen(type: ScreenStatus): StatusScreen {
            asked += type
            return object : StatusScreen {
                @Composable
                override fun Content(modifier: Modifier) = Unit
            }
        }
    }

    @Test
    fun noConnectionGetsTheNetworkScreenOtherErrorsTheLoadingErrorAndRetryLoadsTheRequestAgain() {
        val request = ContentLoadingErrorInput.ContentLoadingErrorSource.Request2(PlaybackIdentifier.OnDemand("m-1"))
        ErrorLayoutMapper(screens).map(ContentLoadingErrorInput(JoynError.NoInternet(IOException()), request, sink))
        ErrorLayoutMapper(screens).map(ContentLoadingErrorInput(JoynError.EmptyContent(IllegalStateException()), request, sink))

        val network = asked[0] as ScreenStatus.Networking
        assertTrue(asked[1] is ScreenStatus.ContentLoadingError)
        network.onRetry()
        network.onClose()
        assertEquals(listOf(LoadRequest(PlaybackIdentifier.OnDemand("m-1")), CloseEvent), sent)
    }
}
