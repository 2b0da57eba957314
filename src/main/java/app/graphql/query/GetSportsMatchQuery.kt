/*
 * Describes a GraphQL query that fetches one sports match by id and returns its cover data as
 * SportsMatchCoverFragment. PlaybackVariablesWriter writes the three constructor values as query
 * variables. The text sent comes from the companion Document. The adapter from
 * SportsMatchDataAdapter reads the response into Data and SportsMatch.
 */
package app.graphql.query

import app.graphql.adapter.PlaybackVariablesWriter
import app.graphql.adapter.SportsMatchDataAdapter
import de.ixviren.graphql.schema.fragment.SportsMatchCoverFragment
import java.io.IOException
import apollo.api.a_2
import apollo.api.d
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2

data class GetSportsMatchQuery(
    val assetId: String,
    val includeWatchNext: Boolean,
    val includeResumePosition: Boolean
) : j1_2<GetSportsMatchQuery.Data> {
    override fun adapter(): a_2<Data> =
        SportsMatchDataAdapter.d()

    // Operation id
    override fun a(): String =
        "00822e13648df4aa10c0b1fa00d7c2e761f3929576a617afb0e2e7317a3733f3"

    override fun name(): String = "getSportsMatch"

    // Operation document
    override fun b(): String = Document.query

    @Throws(IOException::class)
    override fun serializeVariables(
        writer: g_2,
        customScalarAdapters: e0_2,
        withDefaultValues: Boolean
    ) = PlaybackVariablesWriter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)

    data class Data(
        val sportsMatch: SportsMatch?,
    ) : d1_2.a_2

    data class SportsMatch(
        val __typename: String,
        val sportsMatchCoverFragment: SportsMatchCoverFragment,
    )

    companion object Document {
        /**
         * SportsMatchCoverFragment spreads AgeRatingFragment and TrackingFragment, so all three
         * are defined in this one document. accentColor is fetched twice, under the aliases
         * lightAccentColor and darkAccentColor, because a single response key cannot carry the
         * same field with two different arguments.
         */
        val query: String
            get() = "query getSportsMatch(${"$"}assetId: ID!, ${"$"}includeWatchNext: Boolean!, ${"$"}includeResumePosition: Boolean!) { sportsMatch(id: ${"$"}assetId) { __typename ...SportsMatchCoverFragment } }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  fragment TrackingFragment on JalveRix { agofCode externalAssetId brand genres url }  fragment SportsMatchCoverFragment on SportsMatch { id title description keywords markings licenseTypes watchNext @include(if: ${"$"}includeWatchNext) { label isSubscriptionRequired isRegistrationRequired } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...TrackingFragment } resumePosition @include(if: ${"$"}includeResumePosition) { assetId position watchedPercentage } brands { id title logo { type url } logoOpacity } images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } video { id licenses { type startDate endDate } duration } startsAt endsAt path sports { id title } sportsCompetition { id title description } sportsStage { id title } }"
    }
}
