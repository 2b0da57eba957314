/*
 * Turns a grid asset into an AssetHandle by checking which fragment is set, in a fixed order:
 * movie, then series, then compilation. The first non-null fragment wins and any later ones are
 * ignored. An asset with none of the three maps to null, which GridBlockRepository reports as
 * unknown.
 */
package app.asset.mapping

import app.blocks.GridBlockQuery
import app.browse2.AssetHandle
import app.browse2.AssetHandle.CompilationAsset as CompilationHandle
import app.browse2.AssetHandle.MovieAsset as MovieHandle
import app.browse2.AssetHandle.SeriesAsset as SeriesHandle
import app.graphql.mapper.CastMapper
import app.graphql.mapper.SeriesMapper
import app.graphql.mapper.StreamMapper

class GridItemMapper(
    private val movieMapper: CastMapper,
    private val seriesMapper: SeriesMapper,
    private val compilationMapper: StreamMapper,
) {

    fun mapGridItem(asset: GridBlockQuery.GridAsset): AssetHandle? {
        return when {
            asset.movieFragment != null ->
                MovieHandle(
                    movieMapper.mapCast(asset.movieFragment)
                )
            asset.seriesFragment != null ->
                SeriesHandle(
                    seriesMapper.mapSeries(asset.seriesFragment)
                )
            asset.compilationFragment != null ->
                CompilationHandle(
                    compilationMapper.mapStream(
                        asset.compilationFragment,
                        asset.compilationFragment.__typename
                    )
                )
            else -> null
        }
    }
}
