/*
 * Converts one standard-block asset into an AssetRef by checking its fragments in a fixed order
 * and passing the first match to the mapper for that type.
 */
package app.asset.mapping

import app.blocks.StandardBlockQuery
import app.browse2.AssetRef
import app.graphql.mapper.CastMapper
import app.graphql.mapper.SeriesMapper
import app.graphql.mapper.StreamMapper

class ContentAssetMapper(
    private val movieMapper: CastMapper,
    private val seriesMapper: SeriesMapper,
    private val compilationMapper: StreamMapper,
) {
    /**
     * Fragments are tried in the order movie, series, compilation, and the first non-null one
     * wins, so an asset with both movie and series fragments becomes a MovieAsset; null means none
     * matched.
     */
    fun mapAsset(asset: StandardBlockQuery.Asset): AssetRef? {
        asset._movieFragment?.let { movieFragment ->
            return AssetRef.MovieAsset(movieMapper.mapCast(movieFragment))
        }

        asset._seriesFragment?.let { seriesFragment ->
            return AssetRef.SeriesAsset(seriesMapper.mapSeries(seriesFragment))
        }

        // Only the compilation mapper is given the outer asset id.
        asset._compilationFragment?.let { compilationFragment ->
            return AssetRef.CompilationAsset(
                compilationMapper.mapStream(compilationFragment, assetId = asset.id),
            )
        }

        return null
    }
}
