/*
 * Describes a GraphQL query that loads one movie by id, with two Boolean variables switching the
 * bookmark flag and the trailer on or off. Writing the variables is delegated to
 * MovieVariablesAdapter and parsing the response to MovieDataAdapter. As a data class, two queries
 * are equal exactly when movieId, includeBookmark and includeTrailer all match.
 */
package app.graphql.query

import app.graphql.adapter.MovieDataAdapter
import app.graphql.adapter.MovieVariablesAdapter
import de.ixviren.graphql.schema.fragment.MovieFragment
import java.io.IOException
import apollo.api.a_2
import apollo.api.d
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2

data class MovieDetailQuery(
    val movieId: String,
    val includeBookmark: Boolean,
    val includeTrailer: Boolean
) : j1_2<MovieDetailQuery.Data> {
    // Operation id (hash of the document)
    override fun a(): String = "cf2d3ff74b067bcecaafe33ac5d18d23808ed0320053efcf50edf6803e99fb42"

    override fun adapter(): a_2<Data> = MovieDataAdapter.d()

    // Operation document
    override fun b(): String = DOCUMENT

    override fun name(): String = "MovieDetail"

    /**
     * Hands the whole query to MovieVariablesAdapter instead of writing fields here, and the
     * declared IOException lets a failing writer surface to the caller.
     */
    @Throws(IOException::class)
    override fun serializeVariables(
        writer: g_2,
        customScalarAdapters: e0_2,
        withDefaultValues: Boolean
    ) {
        MovieVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(val movie: Movie?) : d1_2.a_2

    data class Movie(
        val __typename: String,
        val isBookmarked: Boolean?,
        val movieFragment: MovieFragment
    )

    companion object {
        /**
         * The document defines every fragment that MovieFragment spreads, directly or through
         * MovieWatchNextFragment, so each spread resolves. The trailer field is gated by
         * includeTrailer in the same way, and accentColor is selected twice, as lightAccentColor
         * and darkAccentColor, with different type arguments.
         */
        val DOCUMENT: String
            get() = "query MovieDetail(\$movieId: ID!, \$includeBookmark: Boolean!, \$includeTrailer: Boolean!) { movie(id: \$movieId) { __typename ...MovieFragment isBookmarked @include(if: \$includeBookmark) } }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  fragment TrackingFragment on JalveRix { agofCode externalAssetId brand genres url }  fragment MovieWatchNextFragment on Movie { id keywords resumePosition { position } brands { id title path } ageRating { __typename ...AgeRatingFragment } video { id duration quality markers { type end start source } } title endsAt genres { name type } licenseTypes tracking { __typename ...TrackingFragment } productPlacement }  fragment TrailerFragment on Extra { id title images { id url } video { id duration } }  fragment MovieFragment on Movie { id title markings description keywords genres { type name } images { url type lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) } licenseTypes productionYear productionCountries video { id duration licenses { startDate endDate type } markers { type end start source } } brands { id logo { id url accentColor } title livestream { id agofCode title quality } logoOpacity path } ageRating { __typename ...AgeRatingFragment } copyrights tagline tracking { __typename ...TrackingFragment } watchNext { label isSubscriptionRequired isRegistrationRequired asset { __typename ...MovieWatchNextFragment } } productPlacement trailer @include(if: \$includeTrailer) { __typename ...TrailerFragment } path languages { name } }"
    }
}
