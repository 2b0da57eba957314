package app.asset.mapping

import app.blocks.LandscapeBlockQuery
import app.browse2.ResumeTarget
import app.graphql.mapper.BadgeMapper
import app.graphql.mapper.CastMapper
import app.graphql.mapper.RatingMapper
import app.graphql.mapper.ResumePositionMapper
import app.graphql.mapper.SeasonMapper
import app.graphql.mapper.SubtitleMapper
import app.graphql.mapper.ThumbnailMapper
import app.graphql.mapper.TrailerMapper

/**
 * Maps a landscape asset to a ResumeTarget carrying its restriction and, for some types, a resume
 * position.
 */
class PlayableAssetMapper(
    private val compilationItemMapper: BadgeMapper,
    private val movieMapper: CastMapper,
    private val episodeMapper: TrailerMapper,
    private val sportsMatchMapper: SubtitleMapper,
    private val extraMapper: RatingMapper,
    private val clipMapper: ThumbnailMapper,
    private val resumePositionMapper: ResumePositionMapper,
    private val restrictionOnAssetMapper: SeasonMapper,
) {
    fun mapPlayableAsset(asset: LandscapeBlockQuery.Asset): ResumeTarget? {
        // The restriction is mapped before the type checks, so it runs for every asset, even ones
        // that end up returning null.
        val restriction = restrictionOnAssetMapper.mapSeason(asset.assetRestrictionFragmentOnAsset)

        // Types are checked in this order and the first match returns. An asset matching several
        // types maps as the earliest.
        asset.onCompilationItem?.let { onCompilationItem ->
            return ResumeTarget.CompilationItemResumeTarget(
                asset = compilationItemMapper.mapBadge(onCompilationItem.compilationItemFragment),
                resumePosition = onCompilationItem.resumePosition?.resumePositionFragment
                    ?.let(resumePositionMapper::mapResumePosition),
                assetRestriction = restriction,
            )
        }

        asset.onMovie?.let { onMovie ->
            return ResumeTarget.MovieResumeTarget(
                asset = movieMapper.mapCast(onMovie.movieFragment),
                resumePosition = onMovie.resumePosition?.resumePositionFragment?.let(resumePositionMapper::mapResumePosition),
                assetRestriction = restriction,
            )
        }

        asset.onEpisode?.let { onEpisode ->
            return ResumeTarget.EpisodeResumeTarget(
                asset = episodeMapper.mapTrailer(onEpisode.episodeFragment),
                resumePosition = onEpisode.resumePosition?.resumePositionFragment?.let(resumePositionMapper::mapResumePosition),
                assetRestriction = restriction,
            )
        }

        asset.onSportsMatch?.let { onSportsMatch ->
            return ResumeTarget.SportsMatchResumeTarget(
                asset = sportsMatchMapper.mapSubtitle(onSportsMatch.sportsMatchFragment),
                resumePosition = onSportsMatch.resumePosition?.resumePositionFragment?.let(resumePositionMapper::mapResumePosition),
                assetRestriction = restriction,
            )
        }

        // Extras and clips always get a null resumePosition.
        asset.onExtra?.let { onExtra ->
            return ResumeTarget.ExtraResumeTarget(
                asset = extraMapper.mapRating(onExtra.extraFragment),
                resumePosition = null,
                assetRestriction = restriction,
            )
        }

        asset.onClip?.let { onClip ->
            return ResumeTarget.ClipResumeTarget(
                asset = clipMapper.mapThumbnail(onClip.clipFragment),
                resumePosition = null,
                assetRestriction = restriction,
            )
        }

        // Null signals an unknown type, and the restriction mapped above is discarded.
        return null
    }
}
