/*
 * Builds a GetNextCompilationItemNewPlayerQuery.AgeRating in two passes over one reader: a loop
 * reads __typename, then z() is called on the reader and
 * AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment reads the fragment from it. toJson
 * writes __typename first and then the fragment's own output.
 */
package app.graphql.adapter

import app.graphql.query.GetNextCompilationItemNewPlayerQuery
import de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object AgeRatingAdapter11 : a_2<GetNextCompilationItemNewPlayerQuery.AgeRating> {

    private val responseNames =
        listOf("__typename")


    override fun fromJson(
        reader: f_2,
        customScalarAdapters: e0_2
    ): GetNextCompilationItemNewPlayerQuery.AgeRating {

        var typename: String? = null

        while (true) {
            // Only index 0 (__typename) is handled. Any other result of b2 ends the loop, so the
            // fragment adapter is called only after the loop has finished.
            when(reader.b2(responseNames)) {
                0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewind so the fragment adapter reads the same object from the start
        reader.z()
        val ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)

        return GetNextCompilationItemNewPlayerQuery.AgeRating(
            __typename = typename ?: pb.f_2.a(reader, "__typename"),
            ageRatingFragment = ageRatingFragment,
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: e0_2,
        value: GetNextCompilationItemNewPlayerQuery.AgeRating
    ) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.ageRatingFragment)
    }
}
