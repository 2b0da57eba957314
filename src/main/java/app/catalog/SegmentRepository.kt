/*
 * Requests recommendations for an asset and segment through requireAuthentication and
 * toObservable. Each emitted response is converted by RecommendationMapper, and absent data
 * becomes a GraphQlException in the stream.
 */
package app.catalog

import app.graphql.query.GetRecommendationsForAssetQuery
import app.mapper.RecommendationMapper
import app.model2.Recommendation
import data.graphql.GraphQlException
import data.graphql.toObservable
import io.reactivex.Observable
import network.apollo.requireAuthentication
import ob.c_2
import apollo.api.e_2
import apollo.api.f1_2

class SegmentRepository(
    private val apolloClient: c_2
) {

    /**
     * first defaults to null and is passed to the query through f1_2.c, while watch-next and
     * bookmark data are always excluded.
     */
    fun getSegment(id: String, segmentId: String, first: Int? = null): Observable<Recommendation> {
        return apolloClient
            .F(
                GetRecommendationsForAssetQuery(
                    id = id,
                    segmentID = segmentId,
                    first = f1_2.c(first),
                    includeWatchNext = false,
                    includeBookmark = false,
                )
            )
            .requireAuthentication()
            .toObservable()
            .map { response -> mapSegmentResponse(response) }
    }

    private fun mapSegmentResponse(
        response: e_2<GetRecommendationsForAssetQuery.RecommendationsData>
    ): Recommendation {
        // A null c, a null recommendationForAsset or a null result from the mapper all lead to the
        // exception, which map turns into an error on the Observable.
        return response.c?.recommendationForAsset?.let { RecommendationMapper.map(it) } ?: throw GraphQlException()
    }
}
