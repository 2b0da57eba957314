/*
 * Builds MovieFragment2.AgeRating by scanning the object only for "__typename", rewinding the
 * reader, and then letting the age-rating fragment adapter read the same object from its start.
 * toJson writes "__typename" and then the fragment's fields into that one object, with no nested
 * key.
 */
package app.graphql.response

import de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object AgeRatingWrapperAdapter : a_2<MovieFragment2.AgeRating> {
    private val RESPONSE_KEYS = listOf("__typename")

    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): MovieFragment2.AgeRating {
        var typename: String? = null
        while (true) {
            when (reader.b2(RESPONSE_KEYS)) {
                0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // set position back to the very beginning
        reader.z()
        // This read depends on the rewind above; without it the fragment adapter would start after
        // the fields the scan already consumed.
        val result = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)
        return MovieFragment2.AgeRating(typename ?: pb.f_2.a(reader, "__typename"), result)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: MovieFragment2.AgeRating) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.ageRatingFragment)
    }
}
