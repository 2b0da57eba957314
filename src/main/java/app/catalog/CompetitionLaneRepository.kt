/*
 * Loads a sports-competition page by path and presents it as one header lane whose id is that
 * path. All emitted responses are collected with toList, but only the first one is mapped.
 */
package app.catalog

import app.graphql.query.SportsCompetitionQuery
import app.mapper.SportsCompetitionMapper2
import data.graphql.GraphQlException
import data.graphql.toObservable
import de.renmezo.pluggable.core.cover.ContentType
import epg.model.Lane as Lane2
import epg.model.LaneType
import io.reactivex.Single
import ob.c_2
import apollo.api.e_2

class CompetitionLaneRepository(
    private val apolloClient: c_2,
    private val mapper: SportsCompetitionMapper2
) {

    fun loadCompetitionLane(path: String): Single<Lane2> =
        apolloClient
            .F(SportsCompetitionQuery(path))
            .toObservable()
            .toList()
            .map { response ->
                mapCompetitionLane(path, response)
            }

    private fun mapCompetitionLane(path: String, response: List<e_2<SportsCompetitionQuery.Data>>): Lane2 {
        // The method throws GraphQlException when there is no response or c or page is null, and
        // also when the page is not a competition page, because the inner let then yields null.
        // The exception is thrown inside the Rx map, so the Single ends with an error.
        response
            .firstOrNull()?.c?.page?.let { pageData ->
                pageData.onSportsCompetitionPage?.let {
                    return Lane2(
                        id = path,
                        type = LaneType.HEADER_LANE,
                        assets = listOf(mapper.map(it)),
                        contentType = ContentType.SPORTS_COMPETITION
                    )
                }
            } ?: throw GraphQlException()
    }
}
