package app.graphql.mapper

import app.catalog2.Extra
import app.graphql.response.ExtraFragment2

interface RatingMapper {

    /**
     * Every ExtraFragment2 yields an Extra.
     */
    fun mapRating(fragment: ExtraFragment2): Extra
}
