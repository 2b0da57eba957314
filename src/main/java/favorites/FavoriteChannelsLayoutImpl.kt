/*
 * Renders the favorite-channels screen inside a mobile scaffold. It switches on the latest value
 * of the supplied state flow to show a loading indicator, the mapped content layout or an error
 * preview. The presenter owns the flow and the callbacks, and this class forwards onShown to
 * onDisplayed.
 */
package favorites

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.favorites2.FavoriteChannelsLayout
import de.ixviren.mobile.ui.widget.LoadingLayout
import de.ixviren.mobile.ui.widget.MobileScaffold
import de.ixviren.mobile.ui.widget.StateProvider
import kotlinx.coroutines.flow.StateFlow

internal data class FavoriteChannelsLayoutImpl(
    private val scaffoldState: StateProvider,
    val state: StateFlow<FavoriteChannelsState>,
    private val onDisplayed: () -> Unit,
    override val onDismiss: () -> Unit,
) : FavoriteChannelsLayout {
    override val onShown: () -> Unit
        get() = onDisplayed

    @Composable
    override fun Content(modifier: Modifier) {
        MobileScaffold(state = scaffoldState) {
            // Collection is tied to the lifecycle, and every new flow value recomposes this branch
            // with the matching layout.
            when (val st = state.collectAsStateWithLifecycle().value) {
                is FavoriteChannelsState.Loading -> {
                    LoadingLayout(Modifier.fillMaxWidth())
                }

                is FavoriteChannelsState.Content -> {
                    st.content.Content(Modifier.fillMaxWidth())
                }

                is FavoriteChannelsState.Error -> {
                    st.errorLayout.Preview()
                }
            }
        }
    }

    override val isDismissible: Boolean
        get() = false
}
