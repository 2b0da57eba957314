package app.graphql.mapper

import app.catalog2.SportsMatch
import app.graphql.response.SportsMatchFragment

interface SubtitleMapper {

    /**
     * Every SportsMatchFragment yields a SportsMatch.
     */
    fun mapSubtitle(fragment: SportsMatchFragment): SportsMatch
}
