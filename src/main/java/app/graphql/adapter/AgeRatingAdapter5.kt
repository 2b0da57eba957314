/*
 * Builds an AgeRatingOther by reading the object's __typename and then having
 * AgeRatingFragmentImpl_ResponseAdapter parse the age-rating fragment from the same reader. toJson
 * writes the two back in the same order.
 */
package app.graphql.adapter

import app.graphql.query.PlaybackController as PlayerPlaylistMetadataByPlaylistIdQuery
import de.ixviren.graphql.schema.fragment.AgeRatingFragment
import de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2
import kotlin.collections.listOf

object AgeRatingAdapter5 : a_2<PlayerPlaylistMetadataByPlaylistIdQuery.AgeRatingOther> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): PlayerPlaylistMetadataByPlaylistIdQuery.AgeRatingOther {
        var __typename: String?
        var ageRatingFragment: AgeRatingFragment

        __typename = null
        loop@ while (true) {
            // A result of 0, the position of "__typename" in the one-entry RESPONSE_NAMES, stores
            // the string. Any other result ends the loop.
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> { __typename = b_2.a.fromJson(reader, customScalarAdapters) }
                else -> break@loop
            }
        }
        // z() is called between the __typename loop and the fragment read. The check for a missing
        // __typename below runs only after the fragment has been parsed.
        reader.z()
        ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)
        if (__typename == null) {
            pb.f_2.a(reader, "__typename") }
        return PlayerPlaylistMetadataByPlaylistIdQuery.AgeRatingOther(__typename, ageRatingFragment)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: PlayerPlaylistMetadataByPlaylistIdQuery.AgeRatingOther) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment adapter writes into the same writer straight after the __typename value,
        // with no writer.G call of its own in front.
        AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.ageRatingFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
