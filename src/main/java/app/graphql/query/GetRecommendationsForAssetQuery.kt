/*
 * Describes a request for recommendations for one asset, and the typed reply it yields. The
 * request sends the asset id, a segment id, an optional page size and two flags.
 * serializeVariables hands the instance to SegmentVariablesAdapter, and adapter() supplies
 * RecommendationForAssetAdapter to build RecommendationsData. That reply nests
 * RecommendationForAsset, which holds a correlation id and a list of Asset entries, each with
 * __typename and up to three cover fragments. All classes define value equality and 31-based
 * hashes over every field.
 */
package app.graphql.query

import app.graphql.adapter.RecommendationForAssetAdapter
import app.graphql.adapter.SegmentVariablesAdapter
import de.ixviren.graphql.schema.fragment.CompilationCoverFragment
import de.ixviren.graphql.schema.fragment.MovieCoverFragment
import de.ixviren.graphql.schema.fragment.SeriesCoverFragment
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.f1_2
import apollo.api.j1_2
import tb.g_2

/**
 * first is the only argument typed f1_2<Int> rather than a plain value, matching $first being the
 * only nullable variable (Int, not Int!) in the query text. The two flags only switch parts of the
 * selection on or off; they are not arguments of recommendationForAsset.
 */
class GetRecommendationsForAssetQuery(
    val id: String,
    val segmentID: String,
    val first: f1_2<Int>,
    val includeWatchNext: Boolean,
    val includeBookmark: Boolean
) : j1_2<GetRecommendationsForAssetQuery.RecommendationsData> {
    /**
     * Fixed constant, the same for every instance regardless of id, segmentID, first or the flags.
     */
    override fun a(): String { return "ff650e864274a055f8afe79e16d76fc91eab5d76c2520406f505d149fd1f367c" }
    /**
     * Reply parsing is delegated to RecommendationForAssetAdapter, passed with false to b_2.d, so
     * any field added to the reply classes needs matching handling there.
     */
    override fun adapter(): a_2<RecommendationsData> {
        return b_2.d(
            RecommendationForAssetAdapter,
            false
        )
    }
    /**
     * Returns exactly what queryText() returns, so the two never diverge.
     */
    override fun b(): String { return queryText() }
    /**
     * Writing the variables is left to SegmentVariablesAdapter, which receives this instance. In
     * the query text, id, segmentID and both flags are non-null, while $first may be left out.
     */
    override fun serializeVariables(writer: g_2, customScalarAdapters: e0_2, withDefaultValues: Boolean) { SegmentVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues) }
    override fun name(): String { return "getRecommendationsForAsset" }
    /**
     * Inside the string, \$ and ${'$'} both produce a literal dollar sign, so $id and the other
     * variables reach the server as GraphQL variables rather than Kotlin templates. watchNext is
     * requested only when includeWatchNext is true, and isBookmarked in all three cover fragments
     * only when includeBookmark is true. AgeRatingFragment and TrackingFragment are appended
     * because the cover fragments spread them; TrackingFragment is used only by
     * MovieCoverFragment.
     */
    companion object RecommendationsQueryCompanion { fun queryText(): String { return "query getRecommendationsForAsset(\$id: ID!, \$segmentID: String!, \$first: Int, \$includeWatchNext: Boolean!, \$includeBookmark: Boolean!) { recommendationForAsset(assetId: \$id, segmentAnonymousId: \$segmentID, first: \$first) { recoCorrelationId assets { __typename ...SeriesCoverFragment ...MovieCoverFragment ...CompilationCoverFragment } } }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  fragment SeriesCoverFragment on Series { id markings keywords brands { id title logo { url } logoOpacity path } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } ageRating { __typename ...AgeRatingFragment } path keywords title tagline numberOfSeasons description genres { name } licenseTypes watchNext @include(if: ${'$'}includeWatchNext) { asset { __typename ... on Episode { id path title licenseTypes number ageRating { __typename ...AgeRatingFragment } season { id number } video { id duration markers { type end start source } } } } } isBookmarked @include(if: ${'$'}includeBookmark) }  fragment TrackingFragment on JalveRix { agofCode externalAssetId brand genres url }  fragment MovieCoverFragment on Movie { id markings keywords brands { id title logo { url } logoOpacity path } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } title tagline video { id duration markers { type end start source } } description genres { name } keywords licenseTypes ageRating { __typename ...AgeRatingFragment } tracking { __typename ...TrackingFragment } productPlacement path languages { name } isBookmarked @include(if: ${'$'}includeBookmark) }  fragment CompilationCoverFragment on Compilation { id markings keywords brands { id title logo { url } logoOpacity path } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } title numberOfItems path ageRating { __typename ...AgeRatingFragment } tagline description genres { name type } keywords licenseTypes isBookmarked @include(if: ${'$'}includeBookmark) }" } }
    /**
     * Each fragment field is nullable because a spread applies only when the asset's type meets
     * its type condition: Series, Movie or Compilation. __typename is non-null and tells which
     * fragment to read.
     */
    class Asset(val __typename: String, val seriesCoverFragment: SeriesCoverFragment?, val movieCoverFragment: MovieCoverFragment?, val compilationCoverFragment: CompilationCoverFragment?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Asset) return false
            if (__typename != other.__typename) return false
            if (seriesCoverFragment != other.seriesCoverFragment) return false
            if (movieCoverFragment != other.movieCoverFragment) return false
            if (compilationCoverFragment != other.compilationCoverFragment) return false
            return true
        }
        /**
         * Null fragments add 0 at their step. An Asset with only seriesCoverFragment set hashes to
         * ((h(__typename) * 31 + h(series)) * 31 + 0) * 31 + 0.
         */
        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + (seriesCoverFragment?.hashCode() ?: 0)
            result = 31 * result + (movieCoverFragment?.hashCode() ?: 0)
            result = 31 * result + (compilationCoverFragment?.hashCode() ?: 0)
            return result
        }
        override fun toString(): String { return "Asset(__typename=" + __typename + ", seriesCoverFragment=" + seriesCoverFragment + ", movieCoverFragment=" + movieCoverFragment + ", compilationCoverFragment=" + compilationCoverFragment + ")" }
    }
    /**
     * recoCorrelationId may be null; assets is non-null but may hold null entries.
     */
    class RecommendationForAsset(val recoCorrelationId: String?, val assets: List<Asset?>) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RecommendationForAsset) return false
            if (recoCorrelationId != other.recoCorrelationId) return false
            if (assets != other.assets) return false
            return true
        }
        override fun hashCode(): Int {
            var result = recoCorrelationId?.hashCode() ?: 0
            result = 31 * result + assets.hashCode()
            return result
        }
        override fun toString(): String { return "RecommendationForAsset(recoCorrelationId=" + recoCorrelationId + ", assets=" + assets + ")" }
    }
    /**
     * Root of the reply; a null recommendationForAsset hashes to 0.
     */
    class RecommendationsData(val recommendationForAsset: RecommendationForAsset?) : d1_2.a_2 {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RecommendationsData) return false
            if (recommendationForAsset != other.recommendationForAsset) return false
            return true
        }
        override fun hashCode(): Int { return recommendationForAsset?.hashCode() ?: 0 }
        override fun toString(): String { return "Data(recommendationForAsset=" + recommendationForAsset + ")" }
    }
    /**
     * first is compared through its own equals, so that class's notion of equality decides whether
     * two otherwise identical queries match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetRecommendationsForAssetQuery) return false
        if (id != other.id) return false
        if (segmentID != other.segmentID) return false
        if (first != other.first) return false
        if (includeWatchNext != other.includeWatchNext) return false
        if (includeBookmark != other.includeBookmark) return false
        return true
    }
    /**
     * Booleans hash to 1231 for true and 1237 for false on the JVM, so flipping either flag
     * changes the result.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + segmentID.hashCode()
        result = 31 * result + first.hashCode()
        result = 31 * result + includeWatchNext.hashCode()
        result = 31 * result + includeBookmark.hashCode()
        return result
    }
    override fun toString(): String { return "GetRecommendationsForAssetQuery(id=" + id + ", segmentID=" + segmentID + ", first=" + first + ", includeWatchNext=" + includeWatchNext + ", includeBookmark=" + includeBookmark + ")" }
}
