/*
 * Fetches post-roll recommendations for an asset as an RxJava Observable, mapping each response
 * into a list of movie or series covers.
 */
package app.catalog

import app.graphql.query.GetPostRollRecommendationsQuery
import app.mapper.MovieCoverMapper
import app.mapper.SeriesCoverMapper
import data.graphql.GraphQlException
import data.graphql.toObservable
import app.model2.ClipInfo
import io.reactivex.Observable
import network.apollo.requireAuthentication
import ob.c_2
import apollo.api.e_2
import logging.Logger

class RecommendationCatalog(private val apolloClient: c_2) {

    fun getPostRollRecommendations(assetId: String): Observable<List<ClipInfo>> {
        return apolloClient.F(GetPostRollRecommendationsQuery(assetId, true, false))
            .requireAuthentication()
            .toObservable()
            .map(::parseRecommendations)
    }

    private fun parseRecommendations(response: e_2<GetPostRollRecommendationsQuery.PostRollData>): List<ClipInfo> {
        Logger.d("getPostRollRecommendations: response.data() => ${response.c}")
        // Each asset maps to a movie cover when it has a movie fragment and otherwise to a series
        // cover. Null assets and assets with neither fragment are dropped. A missing
        // recommendation block throws inside map, so the Observable emits an error.
        return response.c
            ?.postRollRecommendation
            ?.assets
            ?.mapNotNull { it?.movieCoverFragment?.let(MovieCoverMapper::map) ?: it?.seriesCoverFragment?.let(SeriesCoverMapper::map) }
            ?: throw GraphQlException()
    }
}
