package de.renmezo.oasisplayer.oasisui.actionbar

import actionbar.ActionBarUiState
import app.controls.ControlsAction
import app.controls.ControlsStore
import app.player.util.ConfigurationProvider
import app.player.util.DebugSettingsStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Model of the controls' action bar: replay once the playlist has ended, back-to-live while a
 * livestream plays behind its live edge.
 */
class ActionBarDispatcher(
    private val controlsStore: ControlsStore,
    private val configurationProvider: ConfigurationProvider,
    private val debugSettingsStore: DebugSettingsStore
) {
    val uiState: Flow<ActionBarUiState> = controlsStore.state
        .map {
            ActionBarUiState(
                isReplayVisible = it.playlistEnded,
                isBackToLiveVisible = it.isLivestream && !it.isLiveEdge
            )
        }
        .distinctUntilChanged()

    /**
     * Replay starts the video again from its start, back-to-live returns to the live edge, and back
     * or close calls the configuration's close callback; any other event counts as a user interaction.
     */
    fun dispatch(state: ActionBarState) {
        when (state) {
            ActionBarState.Replay -> {
                controlsStore.dispatch(ControlsAction.SeekTo(0.0))
                controlsStore.dispatch(ControlsAction.Play)
            }
            ActionBarState.BackToLive -> controlsStore.dispatch(ControlsAction.BackToLive)
            ActionBarState.Back, ActionBarState.BackPressed, ActionBarState.Closed ->
                configurationProvider.state.value.showCloseButton?.invoke()
            else -> controlsStore.dispatch(ControlsAction.UserInteraction)
        }
    }
}
