package de.renmezo.oasisplayer.oasisui.vod

import app.controls.ControlsAction
import app.controls.ControlsStore
import app.player.util.ConfigurationProvider
import controlbuttons.ButtonAvailability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Model of the on-demand controls' playlist buttons: shown when the configuration asks for them and
 * the playlist has more than one video; back works after the first video, forward before the last.
 */
class BrariTix(
    private val controlsStore: ControlsStore,
    private val configurationProvider: ConfigurationProvider
) {
    val uiState: Flow<ButtonAvailability> =
        combine(controlsStore.state, configurationProvider.state) { state, configuration ->
            val index = state.playlistIndex
            ButtonAvailability(
                showControls = configuration.showPlaylistButtons && state.playlist.size > 1,
                leftEnabled = index != null && index > 0,
                rightEnabled = index != null && index < state.playlist.size - 1
            )
        }.distinctUntilChanged()

    /** A skip button was pressed: a user interaction, which keeps the controls shown. */
    fun dispatch(signal: PlaybackSignal) {
        controlsStore.dispatch(ControlsAction.UserInteraction)
    }
}
