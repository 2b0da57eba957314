package recommendationmodel

import de.renmezo.oasisplayer.player_api.ContentResource

/**
 * What the user does with the recommendations shown when the playlist ends.
 */
sealed interface RecommendationEvent {
    object Scrolled : RecommendationEvent
    object Close : RecommendationEvent
    object FocusGained : RecommendationEvent
    object LoadScene : RecommendationEvent
    data class Clicked(val recommendation: ContentResource) : RecommendationEvent
    data class Select(val recommendation: ContentResource) : RecommendationEvent
}
