/*
 * Hosts the settings screen in a MobileScaffold and reads a SettingUiState flow. The flow is
 * collected with lifecycle awareness, so the scaffold recomposes when a new state arrives. Behind
 * the content, the background paints a vertical gradient from the state's background color down to
 * the palette background. The content slot renders the state's layout. When the screen is
 * displayed, SettingsEvent.ScreenDisplayed is pushed through the state's braroRa.
 */
package benefits

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.c1_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.orientation.DisplayedEffect
import app.settings.inject.SettingsEvent
import app.theme.ColorPalette
import de.ixviren.foundation.ui.ComposableContent
import de.ixviren.mobile.ui.widget.AppBarOverlayController
import de.ixviren.mobile.ui.widget.MobileScaffold
import kotlinx.coroutines.flow.StateFlow

data class SettingsScreen(
    private val scaffoldState: AppBarOverlayController,
    val state: StateFlow<SettingUiState>
) : ComposableContent {

    @Composable
    override fun Content(modifier: Modifier) {
        // This reads state.value at the moment the effect runs, not the collected snapshot, so the
        // event goes to whichever braroRa is current then.
        DisplayedEffect { state.value.braroRa.push(SettingsEvent.ScreenDisplayed) }

        val currentState = state.collectAsStateWithLifecycle().value

        MobileScaffold(
            state = scaffoldState,
            backgroundContent = {
                Box(
                    modifier = c1_2.e(
                        Modifier
                            .fillMaxWidth()
                            .background(
                                Brush.verticalGradient(
                                    listOf(currentState.backgroundColor, ColorPalette.background)
                                )
                            )
                    )
                )
            },
            content = {
                currentState.settingsUiLayout.Content(modifier = modifier.fillMaxWidth())
            }
        )
    }
}
