/*
 * Wraps each catalog item kind in its own sealed variant and exposes that item through the shared
 * asset property. Callers can read the common TitledAsset view without matching, and a when over
 * the variants reaches the kind-specific fields. Compilation and series variants hold only the
 * item, while the other six also hold a nullable resume position and restriction.
 */
package app.grid2

import app.catalog2.AssetRestriction
import app.catalog2.Clip
import app.catalog2.Compilation
import app.catalog2.CompilationItem
import app.catalog2.Episode
import app.catalog2.Extra
import app.catalog2.Movie
import app.catalog2.ResumePosition
import app.catalog2.Series
import app.catalog2.SportsMatch
import app.catalog2.TitledAsset

/**
 * Each subclass passes its own item up as asset, so asset and the subclass's item field always
 * refer to the same object.
 */
sealed class PlaybackAsset(val asset: TitledAsset) {
    data class ClipAsset(
        val clip: Clip,
        val resumePosition: ResumePosition?,
        val restriction: AssetRestriction?
    ) : PlaybackAsset(clip)

    /**
     * Like SeriesAsset, this variant has no resume position or restriction fields.
     */
    data class CompilationAsset(
        val compilation: Compilation
    ) : PlaybackAsset(compilation)

    data class CompilationItemAsset(
        val compilationItem: CompilationItem,
        val resumePosition: ResumePosition?,
        val restriction: AssetRestriction?
    ) : PlaybackAsset(compilationItem)

    data class EpisodeAsset(
        val episode: Episode,
        val resumePosition: ResumePosition?,
        val restriction: AssetRestriction?
    ) : PlaybackAsset(episode)

    data class ExtraAsset(
        val extra: Extra,
        val resumePosition: ResumePosition?,
        val restriction: AssetRestriction?
    ) : PlaybackAsset(extra)

    data class MovieAsset(
        val movie: Movie,
        val resumePosition: ResumePosition?,
        val restriction: AssetRestriction?
    ) : PlaybackAsset(movie)

    data class SeriesAsset(
        val series: Series
    ) : PlaybackAsset(series)

    data class SportsMatchAsset(
        val sportsMatch: SportsMatch,
        val resumePosition: ResumePosition?,
        val restriction: AssetRestriction?
    ) : PlaybackAsset(sportsMatch)
}
