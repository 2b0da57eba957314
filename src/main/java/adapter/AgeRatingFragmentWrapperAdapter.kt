/*
 * Reads an AgeRating2 in two phases: a loop takes a leading __typename field, then reader.z() is
 * called and the same reader goes to the AgeRatingFragment response adapter for the remaining
 * fields. toJson writes the same two parts in the same order.
 */
package adapter

import adapter.ContentDetails.AgeRating2
import de.ixviren.graphql.schema.fragment.AgeRatingFragment
import de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter

object AgeRatingFragmentWrapperAdapter : pb.a_2<AgeRating2> {
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): AgeRating2 {
        var typename: String? = null
        while (true) {
            // Index 0 is the position of "__typename" in RESPONSE_NAMES; any other returned value
            // ends the loop and leaves the rest of the reader to the fragment adapter.
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> {
                    typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        reader.z()
        // The fragment is read before the typename fallback in the constructor call, so pb.f_2.a
        // runs only after the fragment adapter is done with the reader.
        val ageRatingFragment: AgeRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)
        return AgeRating2(
            typename = typename?: pb.f_2.a(reader, "__typename"),
            ageRatingFragment = ageRatingFragment
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: AgeRating2) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.typename)
        AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.ageRatingFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
