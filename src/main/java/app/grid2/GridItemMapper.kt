/*
 * Turns one block-grid asset into a PlaybackAsset by taking the first matching branch of a when
 * over the query's fragments and delegating to the injected mapper for that type. Movie,
 * compilation item, episode and sports match results also map an optional resume position. Extra
 * and clip results always get a null resume position. Series and compilation results get neither a
 * resume position nor a restriction. Unmatched types return null, which NetworkGridPageSource
 * reports and drops.
 */
package app.grid2

import app.blockgrid.BlockGridQuery
import app.graphql.mapper.BadgeMapper
import app.graphql.mapper.CastMapper
import app.graphql.mapper.RatingMapper
import app.graphql.mapper.ResumePositionMapper
import app.graphql.mapper.SeasonMapper
import app.graphql.mapper.SeriesMapper
import app.graphql.mapper.StreamMapper
import app.graphql.mapper.SubtitleMapper
import app.graphql.mapper.ThumbnailMapper
import app.graphql.mapper.TrailerMapper

internal class GridItemMapper(
    private val seriesMapper: SeriesMapper,
    private val movieMapper: CastMapper,
    private val compilationMapper: StreamMapper,
    private val compilationItemMapper: BadgeMapper,
    private val episodeMapper: TrailerMapper,
    private val sportsMatchMapper: SubtitleMapper,
    private val extraMapper: RatingMapper,
    private val clipMapper: ThumbnailMapper,
    private val resumePositionMapper: ResumePositionMapper,
    private val restrictionOnAssetMapper: SeasonMapper,
) {

    fun map(asset: BlockGridQuery.Asset): PlaybackAsset? {
        // The restriction is computed for every asset, but only the branches that take a
        // restriction use it.
        val restriction = restrictionOnAssetMapper.mapSeason(asset.assetRestrictionFragmentOnAsset)
        return when {
            // Branches are tested top to bottom, so an asset with several non-null fragments maps
            // as the first one listed.
            asset.onMovie != null -> PlaybackAsset.MovieAsset(
                movie = movieMapper.mapCast(asset.onMovie._movieFragment),
                resumePosition = asset.onMovie.resumePosition?._resumePositionFragment
                    ?.let(resumePositionMapper::mapResumePosition),
                restriction = restriction,
            )

            // Only the series fragment is mapped; no restriction is passed here.
            asset._seriesFragment != null -> PlaybackAsset.SeriesAsset(
                series = seriesMapper.mapSeries(asset._seriesFragment),
            )

            // The compilation id comes from the fragment itself, whereas AssetItemMapper passes
            // the outer asset id.
            asset._compilationFragment != null -> PlaybackAsset.CompilationAsset(
                compilation = compilationMapper
                    .mapStream(asset._compilationFragment, asset._compilationFragment.id),
            )

            asset.onCompilationItem != null -> PlaybackAsset.CompilationItemAsset(
                compilationItem = compilationItemMapper
                    .mapBadge(asset.onCompilationItem._compilationItemFragment),
                resumePosition = asset.onCompilationItem.resumePosition?._resumePositionFragment
                    ?.let(resumePositionMapper::mapResumePosition),
                restriction = restriction,
            )

            asset.onEpisode != null -> PlaybackAsset.EpisodeAsset(
                episode = episodeMapper.mapTrailer(asset.onEpisode._episodeFragment),
                resumePosition = asset.onEpisode.resumePosition?._resumePositionFragment
                    ?.let(resumePositionMapper::mapResumePosition),
                restriction = restriction,
            )

            asset.onSportsMatch != null -> PlaybackAsset.SportsMatchAsset(
                sportsMatch = sportsMatchMapper.mapSubtitle(asset.onSportsMatch._sportsMatchFragment),
                resumePosition = asset.onSportsMatch.resumePosition?._resumePositionFragment
                    ?.let(resumePositionMapper::mapResumePosition),
                restriction = restriction,
            )

            // Extras never carry a resume position here, even though the restriction is still
            // attached.
            asset.onExtra != null -> PlaybackAsset.ExtraAsset(
                extra = extraMapper.mapRating(asset.onExtra._extraFragment),
                resumePosition = null,
                restriction = restriction,
            )

            asset.onClip != null -> PlaybackAsset.ClipAsset(
                clip = clipMapper.mapThumbnail(asset.onClip._clipFragment),
                resumePosition = null,
                restriction = restriction,
            )

            else -> null
        }
    }
}
