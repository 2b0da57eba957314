/*
 * Shows the authentication restriction screen: the view model's UI state is drawn centered on a
 * full-screen background, and listener events from its event flow are passed to the result
 * callback.
 */
package app.auth

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.auth.flow.AdvertiserButton
import app.auth.flow.FlowResult
import app.auth.flow.RestrictionScreen
import app.eventsink.observeEvents
import app.orientation.OrientationRequesterEffect
import app.theme.ColorPalette

/**
 * Authentication Screen Implementation
 */
internal data class AuthenticationLayoutImpl(
    private val controller: AuthenticationViewModel,
    private val onResult: (FlowResult) -> Unit,
) : RestrictionScreen {

    @Composable
    override fun Content(modifier: Modifier) {
        // Lets the event observer call the latest onResult instead of the one captured at first
        // composition.
        val currentOnResult by rememberUpdatedState(onResult)
        // Collection follows the lifecycle, and each new state triggers recomposition.
        val uiState by controller.getUiState().collectAsStateWithLifecycle()
        OrientationRequesterEffect()

        // Handle control events
        controller.getEventFlow().observeEvents { event ->
            when (event) {
                is AdvertiserButton.LanreVanListener -> {
                    currentOnResult(event.value)
                }
            }
        }

        Box(
            modifier = Modifier
                .background(ColorPalette.background)
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The caller's modifier goes to the state's own content, while the Box starts from a
            // fresh Modifier.
            uiState.Content(modifier = modifier)
        }
    }
}
