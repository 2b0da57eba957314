package app.graphql.mapper

import app.catalog2.SportsMatch
import app.graphql.response.SportsMatchFragment

interface SubtitleMapper {

    /**
     * The result is nullable, so a SportsMatchFragment may yield no SportsMatch.
     */
    fun mapSubtitle(fragment: SportsMatchFragment): SportsMatch?
}
