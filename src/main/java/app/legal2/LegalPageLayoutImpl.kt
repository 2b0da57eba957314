/*
 * Renders a legal page in Compose as a full-width column holding the app bar, an optional divider,
 * and then a box whose content follows the current page state. The state is a StateFlow written by
 * LegalPageController. It is collected with lifecycle awareness, so each new Loading, Error or
 * Content value recomposes only what the box shows.
 */
package app.legal2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.legal.LegalPageScreen
import app.theme.ColorPalette
import de.ixviren.mobile.ui.widget.JoynAppBar
import de.ixviren.mobile.ui.widget.LoadingLayout
import kotlinx.coroutines.flow.StateFlow
import app.legal2.LegalPageState as State

internal data class LegalPageLayoutImpl(
    private val appBar: JoynAppBar,
    private val showAppBarDivider: Boolean,
    private val state: StateFlow<State>,
    override val onDismiss: () -> Unit,
    override val onShown: () -> Unit
) : LegalPageScreen {

    /***********************************************************************************************
     * Compose rendering contract
     **********************************************************************************************/

    @Composable
    override fun Content(modifier: Modifier) {
        Column(
            modifier = modifier.fillMaxWidth().background(ColorPalette.background).navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
        ) {
            appBar.Content()

            // True only when the controller was configured with the CLOSE dismiss style.
            if (showAppBarDivider) {
                Divider(color = ColorPalette.divider)
            }

            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Collection stops while the lifecycle is below STARTED. Loading shows the shared
                // LoadingLayout, while Error and Content each render the layout they carry at full
                // width.
                when (val value = state.collectAsStateWithLifecycle().value) {
                    is State.Error -> value.layout.Content(modifier = Modifier.fillMaxWidth())
                    is State.Loading -> LoadingLayout(modifier = Modifier.fillMaxWidth())
                    is State.Content -> value.content.Content(modifier = Modifier.fillMaxWidth())
                }
            }
        }
    }
}
