/*
 * Passes the sports match's cover fragment straight to SportsMatchCoverMapper, so
 * GetSportsMatchQuery results can be used wherever a ResponseMapper is expected.
 */
package app.mapper

import app.graphql.query.GetSportsMatchQuery
import app.model2.SportsMatch

class SportsMatchCoverMapper2 : ResponseMapper<GetSportsMatchQuery.SportsMatch, SportsMatch> {

    override fun mapResponse(response: GetSportsMatchQuery.SportsMatch) =
        SportsMatchCoverMapper.map(response.sportsMatchCoverFragment)
}
