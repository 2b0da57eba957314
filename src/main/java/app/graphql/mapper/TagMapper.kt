/*
 * Declares mapping an optional genre fragment to a Genre, possibly null.
 */
package app.graphql.mapper

import app.catalog2.Genre
import app.graphql.response.GenreFragment

interface TagMapper {

    fun mapTag(fragment: GenreFragment?): Genre?
}
