/*
 * Builds a catalog GenreItem from a GenreItemFragment.
 */
package app.mapper4

import app.catalog2.GenreItem
import app.catalog2.VibrantColor
import app.graphql.mapper.GenreMapper
import app.graphql.mapper.LabelMapper
import app.graphql.response.GenreItemFragment

class DefaultGenreMapper(private val assetImagesMapper: LabelMapper) : GenreMapper {

    /**
     * The single image is wrapped in a list so the list-based label mapper can be reused, and a
     * null image yields an empty list. The accent color string goes to
     * VibrantColor.parseOrDefault, and a missing path becomes an empty string.
     */
    override fun mapGenre(genreItemFragment: GenreItemFragment): GenreItem {
        return GenreItem(
            id = genreItemFragment.id,
            title = genreItemFragment.title,
            image = assetImagesMapper.mapLabels(listOf(genreItemFragment.image).mapNotNull { it?._assetImageFragment }),
            color = VibrantColor.parseOrDefault(genreItemFragment.accentColor),
            path = genreItemFragment.path ?: ""
        )
    }
}
