/*
 * Converts PlayerMetadataByAssetIdQuery.AgeRating3 to and from JSON. fromJson takes __typename
 * from a key scan and then hands the same reader to the age-rating fragment adapter; toJson writes
 * __typename and then whatever that fragment adapter writes.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery
import de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object AgeRatingAdapter7 : a_2<PlayerMetadataByAssetIdQuery.AgeRating3> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): PlayerMetadataByAssetIdQuery.AgeRating3 {
        var __typename: String? = null
        while(true) {
          when (reader.b2(RESPONSE_NAMES)) {
            0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // The fragment is read from the same object again
        reader.z()
        val ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)
        // A missing __typename is not left null: the value comes from pb.f_2.a, called with the
        // reader and the field name.
        return PlayerMetadataByAssetIdQuery.AgeRating3(__typename ?: pb.f_2.a(reader, "__typename"), ageRatingFragment)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, `value`: PlayerMetadataByAssetIdQuery.AgeRating3) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        // No key is written before the fragment, unlike __typename, so its output follows directly
        // in the same object.
        AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.ageRatingFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )
}
