/*
 * Compose implementation of ProfileScreen that draws a MobileScaffold with a gradient background
 * and renders the layout held by the current ProfileState. The state flow is collected inside the
 * scaffold content, so each new ProfileState swaps only the layout while the scaffold and
 * background stay as they are.
 */
package profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme.ColorPalette
import de.ixviren.mobile.ui.widget.MobileScaffold
import de.ixviren.mobile.ui.widget.StateProvider
import kotlinx.coroutines.flow.StateFlow

/**
 * Immutable lets Compose skip recomposing this screen when an equal instance is passed again, so
 * changes must arrive through the StateFlow.
 */
@Immutable
internal data class ProfileScreenImpl(
    val state: StateFlow<ProfileState>,
    private val scaffoldState: StateProvider,
    val backgroundColor: Color,
) : ProfileScreen {
    @Composable
    override fun Content(modifier: Modifier) {
        MobileScaffold(
            state = scaffoldState,
            backgroundContent = {
                // Full-size gradient from the profile color into the theme background
                Box(Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(backgroundColor, ColorPalette.background))))
            },
        ) {
            // Collection follows the lifecycle and pauses while the screen is below STARTED.
            val state by state.collectAsStateWithLifecycle()
            state.layout.Content(Modifier.fillMaxSize())
        }
    }
}
