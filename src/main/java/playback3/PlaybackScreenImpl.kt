/*
 * Renders the playback screen as a ScreenModel. Orientation changes and back presses become
 * actions pushed into the sink the model holds. The drawn content stacks the latest ScreenState
 * layout over the video layout inside a scaffold, and the same scaffold state also feeds the
 * orientation unlock effect.
 */
package playback3

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.c1_2
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.action.BraroRa
import app.orientation.OrientationUnlockEffect
import app.orientation.ScreenOrientationEffect
import app.theme.ColorPalette
import de.ixviren.mobile.ui.widget.MobileScaffold
import de.ixviren.mobile.ui.widget.StateProvider
import de.ixviren.mobile.ui.widget.LoadingBackground
import kotlinx.coroutines.flow.StateFlow
import playback2.CloseEvent
import playback2.PlaybackAction2
import playback2.ScreenModel
import playback2.ScreenOrientationChanged
import playback4.PlaybackVideoLayout

/**
 * As a data class, equality and copy cover all four properties, including the private action sink.
 */
internal data class PlaybackScreenImpl(
    val playbackUiState: StateFlow<ScreenState>,
    val videoLayout: PlaybackVideoLayout,
    val scaffoldState: StateProvider,
    private val braroRa: BraroRa<PlaybackAction2>,
) : ScreenModel {

    /**
     * Hands out the constructor's sink, so every action pushed through items reaches the same
     * braroRa.
     */
    override val items: BraroRa<PlaybackAction2>
        get() = braroRa

    @Composable
    override fun Content(modifier: Modifier) {
        // Each reported orientation is forwarded as a ScreenOrientationChanged action and is not
        // handled here.
        ScreenOrientationEffect(onOrientation = { items.push(ScreenOrientationChanged(orientation = it)) })
        OrientationUnlockEffect(scaffoldState = scaffoldState)
        // While this content is composed, back presses are caught and turned into a CloseEvent.
        BackHandler {
            items.push(action = CloseEvent)
        }
        CompositionLocalProvider(
            LoadingBackground provides ColorPalette.backgroundColor()
        ) {
            MobileScaffold(
                state = scaffoldState
            ) {
                Box(
                    modifier = c1_2.e(modifier.fillMaxSize()),
                    contentAlignment = Alignment.Center,
                ) {
                    // Collected with lifecycle awareness, so updates are not observed while the
                    // lifecycle is below started.
                    val state by playbackUiState.collectAsStateWithLifecycle()

                    // Drawn first, so the layout from the state is painted on top of the video
                    // within the Box.
                    videoLayout.Content(modifier = Modifier.align(Alignment.Center))

                    state.layout.Content(modifier = Modifier.fillMaxSize())
                }
            }
        }
    }

}
