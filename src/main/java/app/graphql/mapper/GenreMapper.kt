/*
 * Declares conversion of a genre-item fragment into a GenreItem.
 */
package app.graphql.mapper

import app.catalog2.GenreItem
import app.graphql.response.GenreItemFragment

interface GenreMapper {

    fun mapGenre(genreItemFragment: GenreItemFragment): GenreItem
}
