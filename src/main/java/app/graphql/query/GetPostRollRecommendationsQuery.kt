/*
 * Describes the GraphQL query that fetches post-roll recommendations for one asset. It carries the
 * asset id and two flags that switch on the watchNext and isBookmarked selections. Variables leave
 * through AssetInputAdapter.writeAssetInput, the document text comes from the companion, and
 * adapter() wraps PostRollAdapter for the response. The response nests PostRollData, an optional
 * PostRollRecommendation and its list of assets, each asset holding __typename and one nullable
 * field each for the series and movie cover fragments. Every class compares and hashes by all of
 * its constructor properties.
 */
package app.graphql.query

import app.graphql.adapter.AssetInputAdapter
import app.graphql.adapter.PostRollAdapter
import de.ixviren.graphql.schema.fragment.MovieCoverFragment
import de.ixviren.graphql.schema.fragment.SeriesCoverFragment
import java.io.IOException
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2

/**
 * Unlike GetAssetByIdQuery there is no resume-position flag, because the document spreads only the
 * Series and Movie fragments. includeWatchNext reaches only SeriesCoverFragment, while
 * includeBookmark reaches both fragments.
 */
class GetPostRollRecommendationsQuery(
    val assetId: String, val includeWatchNext: Boolean, val includeBookmark: Boolean
) : j1_2<GetPostRollRecommendationsQuery.PostRollData> {
    // Operation id
    override fun a(): String {
        // Fixed constant, independent of the variables, so every instance reports the same id.
        return "4fc8a283aed60518b3e8ae0f02e8310afd3bc0067b096e63dd692ec693b1f29f"
    }

    override fun adapter(): a_2<PostRollData> {
        return b_2.d(PostRollAdapter, false)
    }

    // GraphQL document
    override fun b(): String {
        // The text is rebuilt from the companion on each call and never embeds variable values.
        return PostRollDocument.getDocument()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetPostRollRecommendationsQuery) return false

        // All three variables take part, the same set hashed below, so equal queries hash equally.
        if (assetId != other.assetId) return false
        if (includeWatchNext != other.includeWatchNext) return false
        if (includeBookmark != other.includeBookmark) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, assetId hash h with includeWatchNext false and includeBookmark true gives
        // (h*31+1237)*31+1231, wrapping on Int overflow.
        var result = assetId.hashCode()
        result = 31 * result + includeWatchNext.hashCode()
        result = 31 * result + includeBookmark.hashCode()
        return result
    }

    override fun name(): String {
        return "getPostRollRecommendations"
    }

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: g_2, customScalarAdapters: e0_2, withDefaultValues: Boolean
    ) {
        // Passes the whole query so the adapter reads the property values; an IOException from the
        // writer propagates to the caller.
        AssetInputAdapter.writeAssetInput(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun toString(): String {
        return "GetPostRollRecommendationsQuery(" + "assetId=" + assetId + ", " + "includeWatchNext=" + includeWatchNext + ", " + "includeBookmark=" + includeBookmark + ")"
    }

    companion object PostRollDocument {
        fun getDocument(): String {
            // The \$ escapes keep GraphQL variable markers literal instead of becoming Kotlin
            // templates. Every spread fragment must be defined in the same text. That is why
            // AgeRatingFragment and TrackingFragment appear even though only Series and Movie are
            // spread on assets, and TrackingFragment is reached only through MovieCoverFragment.
            return "query getPostRollRecommendations(\$assetId: ID!, \$includeWatchNext: Boolean!, \$includeBookmark: Boolean!) { " + "postRollRecommendation(assetId: \$assetId) { " + "assets { " + "__typename " + "...SeriesCoverFragment " + "...MovieCoverFragment " + "} " + "} " + "}  " + "fragment AgeRatingFragment on AgeRating { " + "description " + "minAge " + "ratingSystem " + "descriptorsText " + "type " + "}  " + "fragment SeriesCoverFragment on Series { " + "id " + "markings " + "keywords " + "brands { " + "id " + "title " + "logo { " + "url " + "} " + "logoOpacity " + "path " + "} " + "images { " + "lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url " + "} " + "ageRating { " + "__typename " + "...AgeRatingFragment " + "} " + "path " + "keywords " + "title " + "tagline " + "numberOfSeasons " + "description " + "genres { " + "name " + "} " + "licenseTypes " + "watchNext @include(if: \$includeWatchNext) { " + "asset { " + "__typename " + "... on Episode { " + "id " + "path " + "title " + "licenseTypes " + "number " + "ageRating { " + "__typename " + "...AgeRatingFragment " + "} " + "season { " + "id " + "number " + "} " + "video { " + "id duration markers { type end start source } " + "} " + "} " + "} " + "} " + "isBookmarked @include(if: \$includeBookmark) " + "}  " + "fragment TrackingFragment on JalveRix { " + "agofCode " + "externalAssetId " + "brand " + "genres " + "url " + "}  " + "fragment MovieCoverFragment on Movie { " + "id " + "markings " + "keywords " + "brands { " + "id " + "title " + "logo { " + "url " + "} " + "logoOpacity " + "path " + "} " + "images { " + "lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url " + "} " + "title " + "tagline " + "video { " + "id duration markers { type end start source } " + "} " + "description " + "genres { " + "name " + "} " + "keywords " + "licenseTypes " + "ageRating { " + "__typename " + "...AgeRatingFragment " + "} " + "tracking { " + "__typename " + "...TrackingFragment " + "} " + "productPlacement " + "path " + "languages { " + "name " + "} " + "isBookmarked @include(if: \$includeBookmark) " + "}"
        }
    }

    /**
     * postRollRecommendation is nullable, and its hashCode below yields 0 when it is null.
     */
    class PostRollData(val postRollRecommendation: PostRollRecommendation?) : d1_2.a_2 {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PostRollData) return false

            if (postRollRecommendation != other.postRollRecommendation) return false

            return true
        }

        override fun hashCode(): Int {
            return postRollRecommendation.hashCode()
        }

        override fun toString(): String {
            return "Data(" + "postRollRecommendation=" + postRollRecommendation + ")"
        }
    }

    /**
     * The list itself is non-null, but its entries may be null. Equality and hashing are
     * element-wise and order-sensitive, so the same assets in a different order compare unequal.
     */
    class PostRollRecommendation(val assets: List<PostRollAsset?>) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PostRollRecommendation) return false

            if (assets != other.assets) return false

            return true
        }

        override fun hashCode(): Int {
            return assets.hashCode()
        }

        override fun toString(): String {
            return "PostRollRecommendation(" + "assets=" + assets + ")"
        }
    }

    /**
     * Only two fragment fields exist because the document spreads only SeriesCoverFragment and
     * MovieCoverFragment on assets.
     */
    class PostRollAsset(
        val typename: String,
        val seriesCoverFragment: SeriesCoverFragment?,
        val movieCoverFragment: MovieCoverFragment?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PostRollAsset) return false

            if (typename != other.typename) return false
            if (seriesCoverFragment != other.seriesCoverFragment) return false
            if (movieCoverFragment != other.movieCoverFragment) return false

            return true
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            // Null fragments add 0, so a series-only asset with fragment hash s gives (t*31+s)*31,
            // where t is the typename hash.
            result = 31 * result + (seriesCoverFragment?.hashCode() ?: 0)
            result = 31 * result + (movieCoverFragment?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // Uses the label Asset and the key __typename, matching the format of
            // GetAssetByIdQuery's asset class.
            return "Asset(" + "__typename=" + typename + ", " + "seriesCoverFragment=" + seriesCoverFragment + ", " + "movieCoverFragment=" + movieCoverFragment + ")"
        }
    }
}
