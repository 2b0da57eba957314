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

    /**
     * Returns null for asset types not listed. The first matching branch wins.
     */
    fun map(asset: BlockGridQuery.Asset): PlaybackAsset? {
        // Computed for every asset, but the series and compilation variants do not receive it.
        val restriction = restrictionOnAssetMapper.mapSeason(asset.assetRestrictionFragmentOnAsset)
        return when {
            // resumePosition is null when the response has no resume position fragment.
            asset.onMovie != null -> PlaybackAsset.MovieAsset(
                movie = movieMapper.mapCast(asset.onMovie.movieFragment),
                resumePosition = asset.onMovie.resumePosition?.resumePositionFragment
                    ?.let(resumePositionMapper::mapResumePosition),
                assetRestriction = restriction,
            )

            // Series and compilations carry neither a resume position nor a restriction.
            asset.seriesFragment != null -> PlaybackAsset.SeriesAsset(
                series = seriesMapper.mapSeries(asset.seriesFragment),
            )

            // The id comes from the compilation fragment itself, because this query has no
            // separate asset id to pass.
            asset.compilationFragment != null -> PlaybackAsset.CompilationAsset(
                compilation = compilationMapper
                    .mapStream(asset.compilationFragment, asset.compilationFragment.id),
            )

            asset.onCompilationItem != null -> PlaybackAsset.CompilationItemAsset(
                compilationItem = compilationItemMapper
                    .mapBadge(asset.onCompilationItem.compilationItemFragment),
                resumePosition = asset.onCompilationItem.resumePosition?.resumePositionFragment
                    ?.let(resumePositionMapper::mapResumePosition),
                assetRestriction = restriction,
            )

            asset.onEpisode != null -> PlaybackAsset.EpisodeAsset(
                episode = episodeMapper.mapTrailer(asset.onEpisode.episodeFragment),
                resumePosition = asset.onEpisode.resumePosition?.resumePositionFragment
                    ?.let(resumePositionMapper::mapResumePosition),
                assetRestriction = restriction,
            )

            asset.onSportsMatch != null -> PlaybackAsset.SportsMatchAsset(
                sportsMatch = sportsMatchMapper.mapSubtitle(asset.onSportsMatch.sportsMatchFragment),
                resumePosition = asset.onSportsMatch.resumePosition?.resumePositionFragment
                    ?.let(resumePositionMapper::mapResumePosition),
                assetRestriction = restriction,
            )

            // Extras and clips never carry a resume position, whatever the response holds.
            asset.onExtra != null -> PlaybackAsset.ExtraAsset(
                extra = extraMapper.mapRating(asset.onExtra.extraFragment),
                resumePosition = null,
                assetRestriction = restriction,
            )

            asset.onClip != null -> PlaybackAsset.ClipAsset(
                clip = clipMapper.mapThumbnail(asset.onClip.clipFragment),
                resumePosition = null,
                assetRestriction = restriction,
            )

            else -> null
        }
    }
}
