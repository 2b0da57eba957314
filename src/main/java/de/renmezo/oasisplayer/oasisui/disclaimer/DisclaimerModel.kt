package de.renmezo.oasisplayer.oasisui.disclaimer

import app.controls.ControlsState
import app.controls.ControlsStore
import app.player.util.ConfigurationProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Model of the disclaimer shown at the start of playback: the current video's product placement or
 * age label, for the first [app.controls.OasisControlsView.Configuration.disclaimerDuration] seconds
 * of the video (ads show none).
 */
class DisclaimerModel(
    private val configurationProvider: ConfigurationProvider,
    private val controlsStore: ControlsStore
) {
    val uiState: Flow<DisclaimerState> =
        combine(controlsStore.state, configurationProvider.state) { state, configuration ->
            disclaimerState(state, configuration.disclaimerDuration)
        }.distinctUntilChanged()

    /** The same states, under the name the disclaimer view reads them by. */
    val state: Flow<DisclaimerState>
        get() = uiState

    private fun disclaimerState(state: ControlsState, duration: Int): DisclaimerState {
        val resource = state.playlistIndex?.let { state.playlist.getOrNull(it) }
        val label = when {
            resource == null -> DisclaimerLabel.NoLabel
            resource.showProductPlacement -> DisclaimerLabel.ProductPlacementLabel
            resource.ageRestriction != null -> DisclaimerLabel.AgeRestrictionLabel(
                resource.ageRestriction, resource.parentalRatingCategories ?: ""
            )
            else -> DisclaimerLabel.NoLabel
        }
        val position = state.position ?: 0.0
        return DisclaimerState(
            isVisible = state.isStarted && !state.isAd && position < duration,
            label = label
        )
    }
}
