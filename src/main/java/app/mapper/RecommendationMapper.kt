/*
 * Turns a recommendation response into a Recommendation keyed by its correlation id. It can be
 * used directly through map or as an Rx transformer that maps each emitted response.
 */
package app.mapper

import app.cover.mapping.CoverFragmentMapper
import app.graphql.query.GetRecommendationsForAssetQuery
import app.model2.Recommendation
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

object RecommendationMapper : CoverFragmentMapper(),
    ObservableTransformer<GetRecommendationsForAssetQuery.RecommendationForAsset, Recommendation> {

    override fun apply(upstream: Observable<GetRecommendationsForAssetQuery.RecommendationForAsset>): ObservableSource<Recommendation> {
        return upstream.map(::map)
    }

    fun map(response: GetRecommendationsForAssetQuery.RecommendationForAsset): Recommendation {
        return Recommendation(
            id = response.recoCorrelationId,
            list = response.assets.filterNotNull()
                .mapNotNull {
                    // Each asset is tried as a compilation, then a movie, then a series cover.
                    // Assets that match none of these are dropped, as are null assets.
                    it.compilationCoverFragment?.let(CompilationCoverMapper2::map)
                        ?: it.movieCoverFragment?.let(MovieCoverMapper::map)
                        ?: it.seriesCoverFragment?.let(SeriesCoverMapper::map)
                }
        )
    }

}
