/*
 * Maps a sports page's sport fragment to a Sport by delegating to SportMapper.
 */
package app.mapper

import app.graphql.query.SportTypeQuery
import app.model2.Sport

class SportMapper2 : ResponseMapper<SportTypeQuery.OnSportsPage, Sport> {

    override fun mapResponse(response: SportTypeQuery.OnSportsPage): Sport {
        return response.sport.sportFragment.let { SportMapper.map(it) }
    }

}
