/*
 * Loads a sport-type page by path and presents it as one header lane whose id is that path. All
 * emitted responses are collected with toList, but only the first one is mapped.
 */
package app.catalog

import app.graphql.query.SportTypeQuery
import app.mapper.SportMapper2
import data.graphql.GraphQlException
import data.graphql.toObservable
import de.renmezo.pluggable.core.cover.ContentType
import epg.model.Lane as Lane2
import epg.model.LaneType
import io.reactivex.Single
import ob.c_2
import apollo.api.e_2

class SportsHeaderLaneRepository(
    private val apolloClient: c_2,
    private val mapper: SportMapper2
) {

    fun loadHeaderLane(path: String): Single<Lane2> =
        apolloClient
            .F(SportTypeQuery(path))
            .toObservable()
            .toList()
            .map { response ->
                mapSportsHeaderLane(path, response)
            }

    private fun mapSportsHeaderLane(path: String, response: List<e_2<SportTypeQuery.Data>>): Lane2 {
        // GraphQlException is thrown when there is no response or c or page is null, and also when
        // the page is not a sports page, because the inner let then yields null. Being thrown
        // inside map, it becomes the Single's error.
        response
            .firstOrNull()?.c?.page?.let { pageData ->
                pageData.onSportsPage?.let {
                    return Lane2(
                        id = path,
                        type = LaneType.HEADER_LANE,
                        assets = listOf(mapper.map(it)),
                        contentType = ContentType.SPORTS_TYPE
                    )
                }
            } ?: throw GraphQlException()
    }
}
