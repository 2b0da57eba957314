/*
 * Declares mapping an optional GenreV2Fragment to a Genre, possibly null.
 */
package app.graphql.mapper

import app.catalog2.Genre
import app.graphql.response.GenreV2Fragment

interface TitleMapper {

    fun mapTitle(fragment: GenreV2Fragment?): Genre?
}
