package app.seekbar

import app.controls.ControlsStore
import de.renmezo.oasisplayer.oasisui.seekbar.SeekBarModel
import de.renmezo.oasisplayer.player_api.ContentResource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import recommendationmodel.RecommendationEvent

/**
 * Model of the recommendations shown over the seek bar: the preview follows the seek head, and a
 * picked recommendation goes to the handler the current controls set.
 */
internal class RecommendationsModel(
    private val controlsStore: ControlsStore,
    private val seekBarModel: SeekBarModel
) {
    private var eventHandler: (ContentResource) -> Unit = {}

    val uiState: Flow<ThumbnailState> = seekBarModel.state
        .map { ThumbnailState(position = it.seekHeadPositionMillis / 1000.0) }
        .distinctUntilChanged()

    fun setEventHandler(handler: (ContentResource) -> Unit) {
        eventHandler = handler
    }

    /**
     * The content of a clicked or selected recommendation (by its place in the player's list) goes
     * to the handler; the other events change nothing here.
     */
    fun onEvent(event: RecommendationEvent) {
        val recommendations = controlsStore.state.value.recommendations
        when (event) {
            is RecommendationEvent.Clicked -> recommendations.getOrNull(event.recommendation.index)?.let(eventHandler)
            is RecommendationEvent.Select -> recommendations.getOrNull(event.recommendation.index)?.let(eventHandler)
            else -> Unit
        }
    }
}
