/*
 * Fits a sports competition page result to the ResponseMapper interface by passing its
 * sportsCompetitionFragment to SportsCompetitionMapper, which does all the field mapping.
 */
package app.mapper

import app.graphql.query.SportsCompetitionQuery
import app.model2.SportsCompetition

class SportsCompetitionMapper2: ResponseMapper<SportsCompetitionQuery.OnSportsCompetitionPage, SportsCompetition> {

    override fun map(response: SportsCompetitionQuery.OnSportsCompetitionPage): SportsCompetition =
            response.sportsCompetition.sportsCompetitionFragment.let {
                SportsCompetitionMapper.map(it)
            }

}
