package recommendationmodel

import recommendations.Recommendation

/**
 * What the user does with the recommendations shown when the playlist ends.
 */
sealed interface RecommendationEvent {
    object Scrolled : RecommendationEvent
    object Close : RecommendationEvent
    object FocusGained : RecommendationEvent
    object LoadScene : RecommendationEvent
    data class Clicked(val recommendation: Recommendation) : RecommendationEvent
    data class Select(val recommendation: Recommendation) : RecommendationEvent
}
