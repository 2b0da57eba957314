/*
 * Maps a genre block asset to a GenreItem, or to null when the asset has no genre item fragment.
 */
package app.asset.mapping

import app.blocks.GenreBlockQuery
import app.catalog2.GenreItem
import app.graphql.mapper.GenreMapper

class GenreAssetMapper(
    private val genreItemMapper: GenreMapper,
) {

    fun mapGenre(assetData: GenreBlockQuery.Asset): GenreItem? {
        val fragment = assetData.onGenreItem?.genreItemFragment ?: return null
        return genreItemMapper.mapGenre(fragment)
    }
}
