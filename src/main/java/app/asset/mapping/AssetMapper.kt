/*
 * Turns one featured-block asset into a BlockAsset. It checks the movie, series and compilation
 * fragments in that order and passes the first one present to the matching injected mapper.
 */
package app.asset.mapping

import app.browse2.BlockAsset
import app.graphql.mapper.CastMapper
import app.graphql.mapper.SeriesMapper
import app.graphql.mapper.StreamMapper
import app.blocks.FeaturedBlockQuery

class AssetMapper(
    private val seriesMapper: SeriesMapper,
    private val movieMapper: CastMapper,
    private val compilationMapper: StreamMapper
) {

    fun mapAsset(asset: FeaturedBlockQuery.Asset): BlockAsset? {
        // The order sets precedence, so an asset carrying several fragments maps as a movie. An
        // asset with none of the three yields null, and the compilation mapper also gets the asset
        // id.
        return asset._movieFragment?.let { BlockAsset.MovieAsset(movieMapper.mapCast(it)) }
                ?: asset._seriesFragment?.let { BlockAsset.SeriesAsset(seriesMapper.mapSeries(it)) }
                ?: asset._compilationFragment?.let { BlockAsset.CompilationAsset(compilationMapper.mapStream(it, asset.id)) }
    }
}
