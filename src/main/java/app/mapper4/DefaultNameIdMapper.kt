/*
 * Maps a GenreFragment to a catalog Genre.
 */
package app.mapper4

import app.catalog2.Genre
import app.graphql.mapper.TagMapper
import app.graphql.response.GenreFragment

class DefaultNameIdMapper : TagMapper {
    /**
     * Returns null rather than a partial Genre when the fragment, its id or its name is null.
     */
    override fun mapTag(fragment: GenreFragment?): Genre? {
        return Genre(
            id = fragment?.id ?: return null,
            name = fragment.name ?: return null
        )
    }
}
