/*
 * Maps a GenreV2Fragment to a catalog Genre.
 */
package app.mapper4

import app.catalog2.Genre
import app.graphql.mapper.TitleMapper
import app.graphql.response.GenreV2Fragment

class DefaultNamedRefMapper : TitleMapper {
    /**
     * The type becomes the id and only the first name's text is used; a null fragment, null type,
     * empty names or null text gives null.
     */
    override fun mapTitle(fragment: GenreV2Fragment?): Genre? {
        return Genre(
            id = fragment?.type ?: return null,
            name = fragment.names.firstOrNull()?.text ?: return null
        )
    }
}
