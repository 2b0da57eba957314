package player.pip

import android.view.SurfaceView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.ViewModel
import app.action.BraroRa
import app.download.PlayerAction
import app.eventsink.EventSink
import app.playback2.PlaybackViewModel as PlaybackService
import de.ixviren.mobile.playback.PlaybackActivityEvent
import playback2.CloseEvent
import playback2.PipEvent
import playback2.PlaybackAction2
import playback2.ScreenModel

/**
 * The playback screen's player while the playback service holds a picture-in-picture request (the service's
 * releaseSession recorded the id of the content it let go, and switched to its offline mode): the service's offline
 * player plays that content on the screen's surface, bound to the screen's view model; the screen's close ends it.
 */
class OfflinePipPlayerController(viewModel: ViewModel, service: PlaybackService) : PipPlayerController {
    private val player = service.player
    private val eventSink = EventSink<PipEvent>()

    override val events = eventSink.state

    override val content: ScreenModel = object : ScreenModel {
        override val items = object : BraroRa<PlaybackAction2> {
            override fun push(action: PlaybackAction2) {
                if (action == CloseEvent) {
                    player.dispatch(PlayerAction.Stop)
                    eventSink.post(PlaybackActivityEvent.Close)
                }
            }
        }

        @Composable
        override fun Content(modifier: Modifier) {
            BackHandler { items.push(CloseEvent) }
            AndroidView(
                factory = { context -> SurfaceView(context).also { player.dispatch(PlayerAction.AttachSurfaceView(it)) } },
                modifier = modifier.fillMaxSize(),
            )
            DisposableEffect(Unit) { onDispose { player.dispatch(PlayerAction.DetachSurfaceView) } }
        }
    }

    init {
        service.bindViewModel(viewModel)
        service.pipRequest.value?.let { player.dispatch(PlayerAction.StartPlayback(it.errorMessage)) }
    }
}
