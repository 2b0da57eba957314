/*
 * Collects the controls view's state flows into Compose state and passes them, with list, scroll
 * and alpha state, to CurrentViewContent inside OasisTheme. Each collectAsState subscribes for as
 * long as renderContent stays in composition. The first composition builds and attaches a
 * BottomContainerHelper, stores it on the controls view, and keeps the selected index that the
 * helper's callbacks update. seekbarAlpha is shared by the helper's progress callback and the mode
 * effect that resets it.
 */
package app.controls

import android.content.Context
import android.view.View
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.tv.foundation.lazy.list.rememberTvLazyListState
import actionbar.ActionBarUiState
import activeview.ActiveViewState as ActionMenuState
import app.bottomcontainer.BottomContainerHelper
import playback.OverlayVisibility
import app.controls2.OasisTheme
import app.seekbar.ThumbnailState
import app.util.getDimDp
import controlbuttons.ButtonAvailability
import de.renmezo.oasisplayer.R
import de.renmezo.oasisplayer.oasisui.disclaimer.DisclaimerState

class ControlsViewComposable(
    private val context: Context,
    private val controls: OasisControlsView,
    private val triple: Triple<OasisControlsView.PlayerMode, Context, View?>
) {
    @Composable
    fun renderContent() {
        // The theme dimension is truncated to whole dp; it reaches the helper only on the first
        // composition because the remember below has no keys.
        val peekHeight = context.getDimDp(R.attr.oasisBottomContainerPeekHeight).toInt()
        val controlsState = controls.controlsStore.state.collectAsState()
        // The calls that pass an initial value collect plain Flows; the no-argument collectAsState
        // calls need StateFlows, which already hold a value.
        val actionBarState = controls.actionBarModel.uiState.collectAsState(
            ActionBarUiState()
        )
        val vodLoading = controls.vodModel.state.collectAsState()
        val settings = controls.settingsStore.state.collectAsState()
        val actionMenuState = controls.actionMenuModel.uiState.collectAsState(
            ActionMenuState()
        )
        val disclaimerState = controls.disclaimerModel.uiState.collectAsState(
            DisclaimerState()
        )
        val thumbnailState = controls.recommendationsModel.uiState.collectAsState(
            ThumbnailState()
        )
        val nextVideoTeaserState = controls.nextVideoTeaserModel.state.collectAsState()
        val recommendationsState = controls.recommendationsFetcher.state.collectAsState()
        val seekBarState = controls.seekBarModel.state.collectAsState()
        val buttonAvailability =
            controls.brariTix.uiState.collectAsState(
                ButtonAvailability()
            )
        val stringState = controls.progressModel.state.collectAsState()
        val castControllerState = controls.castController
        // With no cast controller this stays null and castOverlayVisibility falls back to Hidden.
        val castTabletUiState = castControllerState?.let { _ ->
            castControllerState.state.collectAsState()
        }
        val castOverlayVisibility = castTabletUiState?.value ?: OverlayVisibility.Hidden
        val castVisibility = castOverlayVisibility
        val lazyColumnState = rememberLazyListState()
        val scrollState = rememberTvLazyListState()
        // Starts fully opaque at 1.0; onSeekProgress overwrites it with the helper's progress.
        val seekbarAlpha = remember { mutableFloatStateOf(1.0f) }
        // The bottom container helper is created once, together with the selected index state
        val sliding = remember {
            // Only this index state is remembered and returned; the helper itself stays reachable
            // through controls.bottomContainerHelper.
            val selectedIndex = mutableIntStateOf(0)
            BottomContainerHelper(
                controls.coroutineScope,
                controls.binding.bottomContainer!!,
                onSeekIndex = { selected ->
                    selectedIndex.intValue = selected
                },
                onSeekProgress = { progress ->
                    seekbarAlpha.floatValue = progress
                },
                peekHeight = peekHeight
            ).also {
                // The helper is attached and published on the controls view once per entry into
                // composition, not on recomposition.
                it.attach()
                controls.bottomContainerHelper = it
            }
            selectedIndex
        }
        val mode = triple.first
        // triple is fixed for this instance, so mode never changes here and the effect runs once
        // each time renderContent enters composition, restoring full seekbar opacity.
        LaunchedEffect(mode) {
            seekbarAlpha.floatValue = 1.0f
        }
        OasisTheme {
            // The value built by CurrentViewContent is invoked at once, so its content renders
            // inside OasisTheme; State holders are passed so reads happen downstream.
            CurrentViewContent(
                triple,
                controls,
                castVisibility,
                lazyColumnState,
                scrollState,
                sliding,
                controlsState,
                settings,
                seekbarAlpha,
                stringState,
                actionBarState,
                recommendationsState,
                disclaimerState,
                buttonAvailability,
                seekBarState,
                vodLoading,
                thumbnailState,
                nextVideoTeaserState,
                actionMenuState
            )()
        }
    }
}
