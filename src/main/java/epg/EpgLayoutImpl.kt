/*
 * Renders the EPG screen inside MobileScaffold and passes the bottom-sheet hooks straight through
 * to the constructor lambdas. In landscape, when a landscape layout was supplied, that layout
 * fills the width. Otherwise the layout carried by the current ViewState is shown, collected from
 * the state flow in a lifecycle-aware way. Orientation changes are reported to
 * onOrientationChanged from inside the scaffold.
 */
package epg

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.orientation.isLandscape
import app.orientation.RequestedOrientationResetEffect
import app.orientation.ScreenOrientationEffect
import de.ixviren.mobile.ui.widget.BottomSheetContent.BottomSheetValue
import de.ixviren.mobile.ui.widget.MobileScaffold
import de.ixviren.mobile.ui.widget.StateProvider
import epg.layout.EpgLayout
import epg3.EpgLandscapeLayout
import kotlinx.coroutines.flow.StateFlow
import orientation.ScreenOrientation

internal data class EpgLayoutImpl(
    private val scaffoldState: StateProvider,
    val landscapeLayout: EpgLandscapeLayout?,
    val state: StateFlow<ViewState>,
    val onOrientationChanged: (ScreenOrientation) -> Unit,
    private val onDisplayed: () -> Unit,
    private val onConfirmSheetState: (BottomSheetValue) -> Boolean,
) : EpgLayout {
    override val onShown: () -> Unit
        get() = onDisplayed
    override val confirmValueChange: (BottomSheetValue) -> Boolean
        get() = onConfirmSheetState
    /**
     * Always false, whatever the current state.
     */
    override val isDraggable: Boolean
        get() = false

    @Composable
    override fun Content(modifier: Modifier) {
        RequestedOrientationResetEffect()
        MobileScaffold(scaffoldState) {
            ScreenOrientationEffect(onOrientationChanged)

            // Re-read on every recomposition, so a rotation switches between the two branches
            // below.
            val inLandscape by rememberUpdatedState(isLandscape())
            // A null landscapeLayout keeps the state-driven layout even in landscape.
            if (inLandscape && landscapeLayout != null) {
                landscapeLayout.Content(Modifier.fillMaxWidth())
            } else {
                // The flow is collected only while this branch is composed, so collection stops
                // while the landscape layout is shown. Each branch reaches layout through its own
                // smart-cast subtype.
                when (val collectedState = state.collectAsStateWithLifecycle().value) {
                    is ViewState.Content -> collectedState.layout.Content(Modifier.fillMaxWidth())
                    is ViewState.Error -> collectedState.layout.Content(Modifier.fillMaxWidth())
                    is ViewState.Loading -> collectedState.layout.Content(Modifier.fillMaxWidth())
                }
            }
        }
    }
}
