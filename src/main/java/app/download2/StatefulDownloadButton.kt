package app.download2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.download.DownloadLayout
import download.dialogs.DownloadProgressState
import download.dialogs.StatelessDownloadButton
import kotlinx.coroutines.flow.Flow

/**
 * A stateful download button that manages its own state and interacts with the download system.
 *
 * This button collects download state updates from a Flow and maintains internal state
 * to handle transitions between different UI states.
 */
data class StatefulDownloadButton(
    private val stateFlow: Flow<DownloadProgressState>,
    private val onButtonClicked: (DownloadProgressState, (ButtonStateEvent) -> Unit) -> Unit,
) : DownloadLayout {

    @Composable
    override fun Content(modifier: Modifier) {
        // Until the flow emits, the idle state is shown.
        val currentState by stateFlow.collectAsState(DownloadProgressState.IdleState)
        // Holds a state set through the click callback; remember keeps it across recompositions.
        var storedDownloadProgressState by remember { mutableStateOf<DownloadProgressState?>(null) }

        // A stored state takes precedence over the flow's value.
        val displayState = storedDownloadProgressState ?: currentState

        // A locally stored state is only kept while the flow still reports the idle state
        LaunchedEffect(currentState) {
            // The effect reruns only when the flow value changes. A state stored while the flow is
            // already past idle therefore stays until the next emission.
            if (currentState !is DownloadProgressState.IdleState) {
                storedDownloadProgressState = null
            }
        }

        // Only UpdateButtonState events change the stored state; other events are ignored here.
        val onClick = {
            onButtonClicked.invoke(
                displayState,
            ) { action ->
                if (action is ButtonStateEvent.UpdateButtonState) {
                    storedDownloadProgressState = action.state
                }
            }
        }

        StatelessDownloadButton(
            state = displayState,
            onClick = onClick,
            modifier = modifier,
        )
    }
}
