/*
 * Maps every controls state into AudioOptions and keeps the latest one as a StateFlow. stateIn
 * with Eagerly on MainScope starts collecting as soon as the store is built. The flow holds an
 * empty AudioOptions until the first controls state arrives. The countdown fields always stay at
 * their defaults.
 */
package app.recommendations

import app.controls.ControlsStore
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.json.JsonPrimitive
import player.control.thumbnailOrPoster
import recommendations.Recommendation

/**
 * Recommendations state taken from the controls state: visible once the playlist has ended, each
 * recommendation numbered by its place in the player's list. The player gives no countdown.
 */
class CastStateStore(controlsStore: ControlsStore) {
    /**
     * brand is the extras entry's text only when that entry is a JSON primitive; a missing or
     * structured entry gives null.
     */
    val state: StateFlow<AudioOptions> = controlsStore.state
        .map { state ->
            AudioOptions(
                isVisible = state.playlistEnded,
                recommendations = state.recommendations.mapIndexed { index, resource ->
                    Recommendation(
                        index = index,
                        title = resource.title,
                        subtitle = resource.subtitle,
                        duration = resource.duration,
                        ageRestriction = resource.ageRestriction,
                        thumbnailUrl = resource.thumbnailOrPoster(),
                        brand = (resource.extras["brand"] as? JsonPrimitive)?.content,
                        parentalRatingCategories = resource.parentalRatingCategories,
                    )
                }
            )
        }
        .stateIn(MainScope(), SharingStarted.Eagerly, AudioOptions())
}
