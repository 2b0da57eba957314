/*
 * Maps a resume block asset to a ResumeEntry for a movie, an episode or a sports match. Each entry
 * gets its content mapped by the matching mapper, plus its resume position and the asset
 * restriction. Any other asset maps to null.
 */
package app.asset.mapping

import app.blocks.ResumeBlockQuery
import app.browse2.ResumeEntry
import app.graphql.mapper.CastMapper
import app.graphql.mapper.ResumePositionMapper
import app.graphql.mapper.SeasonMapper
import app.graphql.mapper.SubtitleMapper
import app.graphql.mapper.TrailerMapper

class ResumableAssetMapper(
    private val movieMapper: CastMapper,
    private val episodeMapper: TrailerMapper,
    private val sportsMatchMapper: SubtitleMapper,
    private val resumePositionMapper: ResumePositionMapper,
    private val restrictionOnAssetMapper: SeasonMapper
) {

    fun mapAsset(asset: ResumeBlockQuery.Asset): ResumeEntry? {
        val onMovie = asset.onMovie
        val onEpisode = asset.onEpisode
        val onSportsMatch = asset.onSportsMatch

        // The restriction is mapped for every asset, including one that ends up as null.
        val restriction = restrictionOnAssetMapper.mapSeason(asset.assetRestrictionFragmentOnAsset)

        // The variants are checked in the order movie, episode, sports match, and the first
        // non-null one wins. A null resumePosition passes null into mapResumePosition.
        return when {
            onMovie != null -> ResumeEntry.Movie(
                movieMapper.mapCast(onMovie._movieFragment),
                resumePositionMapper.mapResumePosition(onMovie.resumePosition?._resumePositionFragment),
                restriction,
            )
            onEpisode != null -> ResumeEntry.Episode(
                episodeMapper.mapTrailer(onEpisode._episodeFragment),
                resumePositionMapper.mapResumePosition(onEpisode.resumePosition?._resumePositionFragment),
                restriction
            )
            onSportsMatch != null -> ResumeEntry.SportsMatch(
                sportsMatchMapper.mapSubtitle(onSportsMatch._sportsMatchFragment),
                resumePositionMapper.mapResumePosition(onSportsMatch.resumePosition?._resumePositionFragment),
                restriction
            )
            else -> null
        }
    }
}
