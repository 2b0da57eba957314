/*
 * Wraps catalog models in a closed set of asset kinds, so browse code can read any of them through
 * the shared `asset` and `preview` properties and still match on the concrete kind. Each subclass
 * passes its model as `asset` and takes its `preview` from that model, or from its `watchNext`
 * details in the playlist case. Equality, hashing and `toString` look only at the constructor
 * values: the wrapped model, the restriction and `watchNext` where a kind has one. This works as
 * value equality because `asset` and `preview` are both derived from those same values.
 */
package app.browse2

import app.catalog2.AssetRestriction
import app.catalog2.Clip
import app.catalog2.Compilation
import app.catalog2.CompilationItem
import app.catalog2.Content
import app.catalog2.Episode
import app.catalog2.Extra
import app.catalog2.LiveTeaser
import app.catalog2.Movie
import app.catalog2.OnDemandTeaser
import app.catalog2.PageTeaser
import app.catalog2.Playlist
import app.catalog2.Series
import app.catalog2.SportsMatch
import app.catalog2.TitledAsset

/**
 * The base keeps `restriction` private, so each subclass declares its own property with the same
 * argument. That is the only way to read the restriction from outside the class, and only on the
 * kinds that make it public.
 */
sealed class Asset(val asset: TitledAsset, val preview: Content?, private val restriction: AssetRestriction) {
    /**
     * The preview is the movie's `baseAsset`, and `asset` is the movie itself.
     */
    class MovieAsset(val movie: Movie, restriction: AssetRestriction) : Asset(movie, movie.baseAsset, restriction) {
        /**
         * Holds the same value passed to the base constructor. This is separate storage, not an
         * override, because the base property is private.
         */
        val restriction = restriction

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // None of the subclasses are `open`, so this `is` check only accepts another
            // `MovieAsset`. A `ClipAsset` with the same restriction never counts as equal.
            if (other !is Asset.MovieAsset) return false

            // `preview` is left out on purpose. It comes from `movie`, so two assets with equal
            // movies already have equal previews.
            if (movie != other.movie) return false
            if (restriction != other.restriction) return false

            return true
        }

        override fun hashCode(): Int {
            // Same 31-multiplier scheme as the other kinds, using only the fields `equals`
            // compares. For example, a movie hash of 2 and a restriction hash of 5 give 31*2+5 =
            // 67. Large values wrap around on Int overflow.
            var result = movie.hashCode()
            result = 31 * result + restriction.hashCode()
            return result
        }

        override fun toString(): String {
            return "MovieAsset(movie=$movie, restriction=$restriction)"
        }
    }

    /**
     * The preview is the clip's `baseAsset`. Equality and hashing follow the same
     * model-plus-restriction pattern as `MovieAsset`.
     */
    class ClipAsset(val clip: Clip, restriction: AssetRestriction) : Asset(clip, clip.baseAsset, restriction) {
        val restriction = restriction

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Asset.ClipAsset) return false

            if (clip != other.clip) return false
            if (restriction != other.restriction) return false

            return true
        }

        override fun hashCode(): Int {
            var result = clip.hashCode()
            result = 31 * result + restriction.hashCode()
            return result
        }

        override fun toString(): String {
            return "ClipAsset(clip=$clip, restriction=$restriction)"
        }
    }

    /**
     * The preview is the compilation's `trailer`, not `watchNext`. `watchNext` is carried beside
     * it and may be null.
     */
    class CompilationAsset(val compilation: Compilation, val watchNext: Content.ContentDetails?, restriction: AssetRestriction) : Asset(compilation, compilation.trailer, restriction) {
        val restriction = restriction

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Asset.CompilationAsset) return false

            if (compilation != other.compilation) return false
            // A nullable comparison: two null `watchNext` values count as equal, but null and
            // non-null do not.
            if (watchNext != other.watchNext) return false
            if (restriction != other.restriction) return false

            return true
        }

        override fun hashCode(): Int {
            var result = compilation.hashCode()
            // A null `watchNext` adds 0, so with compilation hash 1 and restriction hash 4 the
            // result is 31*(31*1+0)+4 = 965.
            result = 31 * result + (watchNext?.hashCode() ?: 0)
            result = 31 * result + restriction.hashCode()
            return result
        }

        override fun toString(): String {
            return "CompilationAsset(compilation=$compilation, watchNext=$watchNext, restriction=$restriction)"
        }
    }

    /**
     * The preview comes from `watchNext?.baseAsset` rather than from the playlist. A playlist with
     * no `watchNext` therefore has a null preview.
     */
    class PlaylistAsset(val playlist: Playlist, val watchNext: Content.ContentDetails?, restriction: AssetRestriction) : Asset(playlist, watchNext?.baseAsset, restriction) {
        val restriction = restriction

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Asset.PlaylistAsset) return false

            if (playlist != other.playlist) return false
            // `watchNext` decides the preview here, so comparing it also keeps `preview`
            // consistent between equal instances.
            if (watchNext != other.watchNext) return false
            if (restriction != other.restriction) return false

            return true
        }

        override fun hashCode(): Int {
            var result = playlist.hashCode()
            result = 31 * result + (watchNext?.hashCode() ?: 0)
            result = 31 * result + restriction.hashCode()
            return result
        }

        override fun toString(): String {
            return "PlaylistAsset(playlist=$playlist, watchNext=$watchNext, restriction=$restriction)"
        }
    }

    /**
     * The preview is the episode's `baseAsset`. This kind has no `watchNext`, so only episode and
     * restriction take part in equality.
     */
    class EpisodeAsset(val episode: Episode, restriction: AssetRestriction) : Asset(episode, episode.baseAsset, restriction) {
        val restriction = restriction

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Asset.EpisodeAsset) return false

            if (episode != other.episode) return false
            if (restriction != other.restriction) return false

            return true
        }

        override fun hashCode(): Int {
            var result = episode.hashCode()
            result = 31 * result + restriction.hashCode()
            return result
        }

        override fun toString(): String {
            return "EpisodeAsset(episode=$episode, restriction=$restriction)"
        }
    }

    /**
     * Like `CompilationAsset`, the preview is the series `trailer`, while `watchNext` is kept
     * separately and compared as a nullable value.
     */
    class SeriesAsset(val series: Series, val watchNext: Content.ContentDetails?, restriction: AssetRestriction) : Asset(series, series.trailer, restriction) {
        val restriction = restriction

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Asset.SeriesAsset) return false

            if (series != other.series) return false
            if (watchNext != other.watchNext) return false
            if (restriction != other.restriction) return false

            return true
        }

        override fun hashCode(): Int {
            var result = series.hashCode()
            // A null `watchNext` adds 0 here, exactly as in the compilation and playlist hashes.
            result = 31 * result + (watchNext?.hashCode() ?: 0)
            result = 31 * result + restriction.hashCode()
            return result
        }

        override fun toString(): String {
            return "SeriesAsset(series=$series, watchNext=$watchNext, restriction=$restriction)"
        }
    }

    /**
     * The preview is the match's `baseAsset`. Equality covers only the match and the restriction.
     */
    class SportsMatchAsset(val sportsMatch: SportsMatch, restriction: AssetRestriction) : Asset(sportsMatch, sportsMatch.baseAsset, restriction) {
        val restriction = restriction

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Asset.SportsMatchAsset) return false

            if (sportsMatch != other.sportsMatch) return false
            if (restriction != other.restriction) return false

            return true
        }

        override fun hashCode(): Int {
            var result = sportsMatch.hashCode()
            result = 31 * result + restriction.hashCode()
            return result
        }

        override fun toString(): String {
            return "SportsMatchAsset(sportsMatch=$sportsMatch, restriction=$restriction)"
        }
    }

    /**
     * The preview is `teaser.program?.asset`, which is null when the teaser has no program.
     */
    class OnDemandTeaserAsset(val teaser: OnDemandTeaser, restriction: AssetRestriction) : Asset(teaser, teaser.program?.asset, restriction) {
        /**
         * Private, unlike most kinds. The restriction of this teaser can only be seen through
         * `equals`, `hashCode` and `toString`.
         */
        private val restriction = restriction

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Asset.OnDemandTeaserAsset) return false

            if (teaser != other.teaser) return false
            if (restriction != other.restriction) return false

            return true
        }

        override fun hashCode(): Int {
            var result = teaser.hashCode()
            result = 31 * result + restriction.hashCode()
            return result
        }

        override fun toString(): String {
            return "OnDemandTeaserAsset(teaser=$teaser, restriction=$restriction)"
        }
    }

    /**
     * The preview is the extra's `baseAsset`.
     */
    class ExtraAsset(val extra: Extra, restriction: AssetRestriction) : Asset(extra, extra.baseAsset, restriction) {
        val restriction = restriction

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Asset.ExtraAsset) return false

            if (extra != other.extra) return false
            if (restriction != other.restriction) return false

            return true
        }

        override fun hashCode(): Int {
            var result = extra.hashCode()
            result = 31 * result + restriction.hashCode()
            return result
        }

        override fun toString(): String {
            return "ExtraAsset(extra=$extra, restriction=$restriction)"
        }
    }

    /**
     * The preview is the compilation item's `baseAsset`. This is a separate kind from
     * `CompilationAsset`, so the two never compare equal.
     */
    class CompilationItemAsset(val compilationItem: CompilationItem, restriction: AssetRestriction) : Asset(compilationItem, compilationItem.baseAsset, restriction) {
        val restriction = restriction

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Asset.CompilationItemAsset) return false

            if (compilationItem != other.compilationItem) return false
            if (restriction != other.restriction) return false

            return true
        }

        override fun hashCode(): Int {
            var result = compilationItem.hashCode()
            result = 31 * result + restriction.hashCode()
            return result
        }

        override fun toString(): String {
            return "CompilationItemAsset(compilationItem=$compilationItem, restriction=$restriction)"
        }
    }

    /**
     * The preview is the teaser's `channel`. The restriction is private, as in the other teaser
     * kinds.
     */
    class LiveTeaserAsset(val teaser: LiveTeaser, restriction: AssetRestriction) : Asset(teaser, teaser.channel, restriction) {
        private val restriction = restriction

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Asset.LiveTeaserAsset) return false

            if (teaser != other.teaser) return false
            if (restriction != other.restriction) return false

            return true
        }

        override fun hashCode(): Int {
            var result = teaser.hashCode()
            result = 31 * result + restriction.hashCode()
            return result
        }

        override fun toString(): String {
            return "LiveTeaserAsset(teaser=$teaser, restriction=$restriction)"
        }
    }

    /**
     * Page teasers have no preview: null is passed directly, so `preview` is always null for this
     * kind.
     */
    class PageTeaserAsset(val teaser: PageTeaser, restriction: AssetRestriction) : Asset(teaser, null, restriction) {
        private val restriction = restriction

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Asset.PageTeaserAsset) return false

            // With no derived preview, equality depends only on the teaser and the restriction.
            if (teaser != other.teaser) return false
            if (restriction != other.restriction) return false

            return true
        }

        override fun hashCode(): Int {
            var result = teaser.hashCode()
            result = 31 * result + restriction.hashCode()
            return result
        }

        override fun toString(): String {
            // Like the other `toString` methods, this prints only the constructor values and never
            // `asset` or `preview`.
            return "PageTeaserAsset(teaser=$teaser, restriction=$restriction)"
        }
    }
}
