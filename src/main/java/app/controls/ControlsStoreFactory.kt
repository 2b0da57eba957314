/*
 * Keeps the controls' visibility in one state flow and forwards play, resume and seek commands to
 * whatever player the holder has at the moment of dispatch; every other action leaves both state
 * and player untouched.
 */
package app.controls

import app.player.util.DebugSettingsStore
import app.player.util.PlayerHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The [ControlsStore] of one controls view: keeps the controls' visibility and hands player
 * commands on to the player in [playerHolder].
 */
class ControlsStoreFactory(
    private val debugSettingsStore: DebugSettingsStore,
    private val playerHolder: PlayerHolder
) : ControlsStore {
    /**
     * Starts with the controls hidden and the default UI state.
     */
    private val mutableState = MutableStateFlow(ControlsState())

    override val state: StateFlow<ControlsState> = mutableState

    override fun dispatch(action: ControlsAction) {
        when (action) {
            // Any user interaction counts as a request to show the controls.
            ControlsAction.ShowControls, ControlsAction.UserInteraction ->
                mutableState.update { it.copy(areControlsVisible = true) }
            ControlsAction.HideControls ->
                mutableState.update { it.copy(areControlsVisible = false) }
            // With no player in the holder, play, resume and seek are dropped without effect.
            ControlsAction.Play, ControlsAction.Resume -> playerHolder.player?.play()
            is ControlsAction.SeekTo -> playerHolder.player?.seekTo(action.position)
            else -> Unit
        }
    }
}
