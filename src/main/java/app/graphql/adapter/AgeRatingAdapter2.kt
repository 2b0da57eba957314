/*
 * Converts an episode age-rating object between JSON and SingleBlockQuery.EpisodeAgeRating.
 * fromJson first collects __typename, then rewinds the reader with z() and hands the same object
 * to the age-rating fragment adapter. toJson writes __typename and then lets the fragment adapter
 * write to the same writer.
 */
package app.graphql.adapter

import app.graphql.query.SingleBlockQuery
import de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object AgeRatingAdapter2 : a_2<SingleBlockQuery.EpisodeAgeRating> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): SingleBlockQuery.EpisodeAgeRating {
        var typename: String? = null
        // The loop stops at the first reader.b2 result other than 0, so only __typename is taken
        // here and every other field is left to the fragment adapter.
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // reset the reader so the fragment adapter parses the same object
        reader.z()
        val ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)
        // If typename is still null after the loop, the value comes from pb.f_2.a, given the
        // reader and the name "__typename".
        return SingleBlockQuery.EpisodeAgeRating(
            typename ?: pb.f_2.a(reader, "__typename"),
                ageRatingFragment
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: SingleBlockQuery.EpisodeAgeRating) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.typename)
        // No key is written before this call, unlike the __typename field above; whatever the
        // fragment adapter writes follows __typename on the same writer.
        AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.ageRatingFragment)
    }
}
