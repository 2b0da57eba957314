package de.ixviren.mobile.app.mediaplayer

import android.view.KeyEvent
import app.player.RemoteControlMapper
import de.ixviren.player.core.models.PlayerUiState
import kotlinx.coroutines.flow.FlowCollector

internal class KeyEventHandler(
    private val state: PlayerUiState,
    private val fragment: JoynPlayerFragment
) : FlowCollector<KeyEvent> {

    override suspend fun emit(value: KeyEvent) = handleKeyEvent(value)

    /**
     * Keys the mapper returns null for are dropped. Mapping uses the view model's current state.
     */
    suspend fun handleKeyEvent(event: KeyEvent) {
        RemoteControlMapper.toRemoteControlInput(JoynPlayerFragment.getViewModelOf(fragment).uiState.value as PlayerUiState, event)
            ?.let(JoynPlayerFragment.getViewModelOf(fragment)::dispatch)
    }
}
