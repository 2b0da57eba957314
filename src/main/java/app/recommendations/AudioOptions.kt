package app.recommendations

import de.renmezo.oasisplayer.player_api.ContentResource

/**
 * State of the recommendations shown when the playlist ends.
 */
data class AudioOptions(
    val isVisible: Boolean = false,
    val recommendations: List<ContentResource> = emptyList()
) {
    /**
     * Recommendations are shown only while visible and when there is at least one to show.
     */
    fun showRecommendations(): Boolean = isVisible && recommendations.isNotEmpty()
}
