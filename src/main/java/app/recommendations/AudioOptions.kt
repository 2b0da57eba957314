package app.recommendations

import recommendations.Recommendation

/**
 * State of the recommendations shown when the playlist ends. With a countdown, the first
 * recommendation starts when [remainingMillis] runs out of [durationMillis].
 */
data class AudioOptions(
    val isVisible: Boolean = false,
    val recommendations: List<Recommendation> = emptyList(),
    val hasCountdown: Boolean = false,
    val remainingMillis: Long = 0L,
    val durationMillis: Long = 0L,
) {
    /** The TV recommendations' names: the countdown runs for the next episode of a series. */
    val isSeriesRecommendations: Boolean get() = hasCountdown
    val secondsDisplay: Long get() = remainingMillis
    val maxSeconds: Long get() = durationMillis
    val recommendationsData: List<Recommendation> get() = recommendations

    /**
     * Recommendations are shown only while visible and when there is at least one to show.
     */
    fun showRecommendations(): Boolean = isVisible && recommendations.isNotEmpty()
}
