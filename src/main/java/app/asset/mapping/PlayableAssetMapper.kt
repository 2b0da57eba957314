/*
 * Turns a landscape block asset into a ResumeTarget by checking its type-specific parts in turn
 * and handing the match to one mapper per content type. Each target also carries a restriction
 * mapped from the asset and, for types that support it, a resume position. Returns null when the
 * asset matches none of the six types.
 */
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
        // The restriction is mapped before the type checks, so it is computed even when the method
        // ends up returning null.
        val restriction = restrictionOnAssetMapper.mapSeason(asset.assetRestrictionFragmentOnAsset)

        // Checks run compilation item, movie, episode, sports match, extra, then clip; the first
        // non-null part decides the target.
        asset.onCompilationItem?.let { onCompilationItem ->
            return ResumeTarget.CompilationItem(
                compilationItemMapper.mapBadge(onCompilationItem._compilationItemFragment),
                onCompilationItem.resumePosition?._resumePositionFragment
                    ?.let(resumePositionMapper::mapResumePosition),
                restriction,
            )
        }

        asset.onMovie?.let { onMovie ->
            return ResumeTarget.Movie(
                movieMapper.mapCast(onMovie._movieFragment),
                onMovie.resumePosition?._resumePositionFragment?.let(resumePositionMapper::mapResumePosition),
                restriction,
            )
        }

        asset.onEpisode?.let { onEpisode ->
            return ResumeTarget.Episode(
                episodeMapper.mapTrailer(onEpisode._episodeFragment),
                onEpisode.resumePosition?._resumePositionFragment?.let(resumePositionMapper::mapResumePosition),
                restriction,
            )
        }

        asset.onSportsMatch?.let { onSportsMatch ->
            return ResumeTarget.SportsMatch(
                sportsMatchMapper.mapSubtitle(onSportsMatch._sportsMatchFragment),
                onSportsMatch.resumePosition?._resumePositionFragment?.let(resumePositionMapper::mapResumePosition),
                restriction,
            )
        }

        // Extras and clips are given no resume position, so their second argument is always null.
        asset.onExtra?.let { onExtra ->
            return ResumeTarget.Extra(
                extraMapper.mapRating(onExtra._extraFragment),
                null,
                restriction,
            )
        }

        asset.onClip?.let { onClip ->
            return ResumeTarget.Clip(
                clipMapper.mapThumbnail(onClip._clipFragment),
                null,
                restriction,
            )
        }

        return null
    }
}
