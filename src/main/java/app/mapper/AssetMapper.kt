/*
 * Converts a GraphQL asset query result into a ClipInfo by trying the asset's typed fragments in a
 * fixed order and mapping the first one present with its matching cover mapper. There are two
 * entry points: one for the item-by-id query and one for the playable-by-id query. When no
 * fragment is present, the same exception is logged, reported as non-fatal and then thrown, so
 * callers never receive null.
 */
package app.mapper

import app.graphql.query.GetAssetByIdQuery
import app.graphql.query.GetPlayableAssetByIdQuery
import app.model2.ClipInfo
import logging.Logger
import app.nonfatal.ErrorReportRegistry

object AssetMapper {
    fun mapItemAsset(asset: GetAssetByIdQuery.GetAssetByIdAsset): ClipInfo {
        // Order decides the result: an asset carrying both a series and a movie fragment maps as a
        // series, because the elvis chain stops at the first let that yields a value.
        return asset.seriesCoverFragment?.let { SeriesCoverMapper.map(it) }
            ?: asset.movieCoverFragment?.let { MovieCoverMapper.map(it) }
            ?: asset.compilationCoverFragment?.let { CompilationCoverMapper2.map(it) }
            ?: asset.sportsMatchCoverFragment?.let { SportsMatchCoverMapper.map(it) }
            ?: run {
                val error = Exception("Missing asset data ")
                Logger.e(error, "Failed to map fragment for asset")
                ErrorReportRegistry.reportNonFatal(error, error.message)
                throw error
            }
    }

    @Suppress("CyclomaticComplexMethod")
    fun mapEpisodeAsset(asset: GetPlayableAssetByIdQuery.Asset): ClipInfo {
        // Episode is tried first, then sports match, resume movie, compilation item and extra.
        return asset.episode?.let { EpisodeCoverMapper.map(it) }
            ?: asset.sportsMatch?.let { SportsMatchCoverMapper.map(it) }
            ?: asset.resumeMovie?.let { ResumeMovieCoverMapper.toResumeMovie(it) }
            ?: asset.compilationItem?.let { CompilationItemCoverMapper.mapFragment(it) }
            ?: asset.extra?.let { ExtraCoverMapper.map(it) }
            ?: run {
                val error = Exception("Missing asset data ")
                Logger.e(error, "Failed to map fragment for asset")
                ErrorReportRegistry.reportNonFatal(error, error.message)
                throw error
            }
    }
}
