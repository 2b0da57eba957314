/*
 * Wraps a movie, episode or sports match with its saved position and restriction, deriving the
 * seconds left to watch.
 */
package app.browse2

import app.catalog2.AssetRestriction
import app.catalog2.Content
import app.catalog2.ResumePosition

sealed class ResumeEntry(
    private val asset: Content.ContentDetails,
    resumePosition: ResumePosition,
    private val restriction: AssetRestriction
) {
    fun getAsset() = asset

    open fun getRestriction() = restriction

    /**
     * Computed once at construction: a duration of 3600 and a position of 1200 give 2400. The
     * value is not clamped, so a position past the end gives a negative result.
     */
    val remaining = asset.links.durationSeconds - resumePosition.positionInSeconds

    /**
     * The base class does not store its position parameter, so this reads each subclass's
     * property, and a new subclass needs its own branch here.
     */
    fun getPosition() = when (this) {
        is Movie -> resumePosition
        is Episode -> resumePosition
        is SportsMatch -> resumePosition
    }

    data class Movie(
        private val movie: app.catalog2.Movie,
        val resumePosition: ResumePosition,
        private val restriction: AssetRestriction
    ) : ResumeEntry(movie, resumePosition, restriction) {
        override fun getRestriction() = restriction
    }

    data class Episode(
        private val episode: app.catalog2.Episode,
        val resumePosition: ResumePosition,
        private val restriction: AssetRestriction
    ) : ResumeEntry(episode, resumePosition, restriction) {
        override fun getRestriction() = restriction
    }

    data class SportsMatch(
        private val sportsMatch: app.catalog2.SportsMatch,
        val resumePosition: ResumePosition,
        private val restriction: AssetRestriction
    ) : ResumeEntry(sportsMatch, resumePosition, restriction) {
        override fun getRestriction() = restriction
    }
}
