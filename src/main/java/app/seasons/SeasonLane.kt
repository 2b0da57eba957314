/*
 * Immutable data for one season lane: its seasons, episodes and selected season, loading and
 * new-page flags, an availability filter, and series HD and color details. Every field defaults to
 * null or false.
 */
package app.seasons

import de.renmezo.pluggable.core.cover.EpisodeCover
import app.model2.AvailabilityFilter
import app.season.cover.SeasonCover

data class SeasonLane(
    val seasons: List<SeasonCover>? = null,
    val episodes: List<EpisodeCover>? = null,
    val selectedSeason: SeasonCover? = null,
    val isNewPageData: Boolean = false,
    val isLoading: Boolean = false,
    val licenseFilter: AvailabilityFilter? = null,
    val seriesHasHd: Boolean = false,
    val seriesVibrantColor: String? = null
)
