package app.graphql.mapper

import app.catalog2.Extra
import app.graphql.response.ExtraFragment2

interface RatingMapper {

    /**
     * The result is nullable, so an ExtraFragment2 may yield no Extra.
     */
    fun mapRating(fragment: ExtraFragment2): Extra?
}
