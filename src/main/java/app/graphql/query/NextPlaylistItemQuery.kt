/*
 * Defines the NextPlaylistItem query, which asks the server's nextPlaylistItem field for one
 * asset, given a playlist id, an item id and the allowed item types. PlaylistVariablesWriter
 * serializes the five constructor properties, and NextPlaylistItemAdapter reads the reply into the
 * nesting Data, then NextPlaylistItem, then Asset. The asset carries its __typename and one
 * nullable field for each of the two fragments the document spreads on it.
 */
package app.graphql.query

import app.graphql.PlaylistItemType
import app.graphql.adapter.NextPlaylistItemAdapter
import app.graphql.adapter.PlaylistVariablesWriter
import de.ixviren.graphql.schema.fragment.CompilationItemCoverFragment
import de.ixviren.graphql.schema.fragment.ExtraFragment
import apollo.api.d1_2
import apollo.api.j1_2

data class NextPlaylistItemQuery(
    val playlistId: String,
    val playlistItemId: String,
    val includeAgeRating: Boolean,
    val supportedPlaylistItemTypes: List<PlaylistItemType>,
    val includeResumePosition: Boolean,
) : j1_2<NextPlaylistItemQuery.Data> {
    // operation id
    override fun a(): String = ID

    override fun name(): String = NAME

    // operation document
    override fun b(): String = Query.document

    // wraps the response adapter with its default options
    override fun adapter(): pb.a_2<Data> = pb.b_2.d(NextPlaylistItemAdapter, false, 1, null)

    override fun serializeVariables(writer: tb.g_2, customScalarAdapters: pb.e0_2, withDefaultValues: Boolean) {
        PlaylistVariablesWriter.serialize(writer, this, customScalarAdapters, withDefaultValues)
    }

    data class Data(
        val nextPlaylistItem: NextPlaylistItem?,
    ) : d1_2.a_2

    companion object Query {
        const val ID = "b2af30655c4640e2ef3613563a065c80f3e8aac762b0e26ca1edb7edc0534a68"
        const val NAME = "NextPlaylistItem"
      val document = "query NextPlaylistItem(${'$'}playlistId: ID!, ${'$'}playlistItemId: ID!, ${'$'}includeAgeRating: Boolean!, ${'$'}supportedPlaylistItemTypes: [PlaylistItemType]!, ${'$'}includeResumePosition: Boolean!) { nextPlaylistItem(playlistId: ${'$'}playlistId, playlistItemId: ${'$'}playlistItemId, playlistItemTypes: ${'$'}supportedPlaylistItemTypes) { asset { __typename ...CompilationItemCoverFragment ...ExtraFragment } } }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  fragment TrackingFragment on JalveRix { agofCode externalAssetId brand genres url }  fragment CompilationItemCoverFragment on CompilationItem { id compilation { id markings title brands { id logo { url } title livestream { id agofCode title quality } logoOpacity path } path images { lightAccentColor: accentColor(type: VIBRANT) darkAccentColor: accentColor(type: DARK_VIBRANT) type url } } ageRating { __typename ...AgeRatingFragment } markings description endsAt genres { name type } images { accentColor type url } path resumePosition @include(if: ${'$'}includeResumePosition) { position } startsAt title video { id duration licenses { startDate endDate type } } tracking { __typename ...TrackingFragment } productPlacement licenseTypes }  fragment ExtraFragment on Extra { id title parent { __typename ... on SportsMatch { id title sportsCompetition { id title description } } } type video { id duration audioLanguages { name } markers { type end start source } } brands { id logo { id url accentColor } title logoOpacity path } tracking { __typename ...TrackingFragment } ageRating @include(if: ${'$'}includeAgeRating) { __typename ...AgeRatingFragment } }"
    }

    /**
     * Both nextPlaylistItem in Data and asset here are nullable, so callers must handle a reply
     * that has no asset at either level.
     */
    data class NextPlaylistItem(
        val asset: Asset?,
    )

    /**
     * __typename is the concrete type the server reports. Check it before choosing
     * compilationItemCoverFragment (type condition CompilationItem) or extraFragment (type
     * condition Extra).
     */
    data class Asset(
        val __typename: String,
        val compilationItemCoverFragment: CompilationItemCoverFragment?,
        val extraFragment: ExtraFragment?,
    )
}
