/*
 * Maps a bookmark block asset to a BlockItem, using the same fragment order and mappers as
 * ContentAssetMapper but producing BlockItem types.
 */
package app.asset.mapping

import app.blocks.BookmarkBlockQuery
import app.browse2.BlockItem
import app.graphql.mapper.CastMapper
import app.graphql.mapper.SeriesMapper
import app.graphql.mapper.StreamMapper

class StandardAssetMapper(
    private val movieMapper: CastMapper,
    private val seriesMapper: SeriesMapper,
    private val compilationMapper: StreamMapper,
) {
    /**
     * Movie is tried before series and series before compilation; the first non-null fragment
     * wins, and null means none matched.
     */
    fun mapAsset(asset: BookmarkBlockQuery.BookmarkAsset): BlockItem? {
        asset._movieFragment?.let { movieFragment ->
            return BlockItem.Movie(movieMapper.mapCast(movieFragment))
        }

        asset._seriesFragment?.let { seriesFragment ->
            return BlockItem.Series(seriesMapper.mapSeries(seriesFragment))
        }

        // Only compilations receive the outer asset id.
        asset._compilationFragment?.let { compilationFragment ->
            return BlockItem.Compilation(
                compilationMapper.mapStream(compilationFragment, assetId = asset.id),
            )
        }

        return null
    }
}
