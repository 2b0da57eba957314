/*
 * Builds an AgeRatingWrapper the same way: a loop collects __typename, reader.z() is called, and
 * the AgeRatingFragment adapter reads from the same reader. toJson writes __typename and then lets
 * the fragment adapter write into the same writer.
 */
package adapter

import adapter.ContentDetails.AgeRatingWrapper
import de.ixviren.graphql.schema.fragment.AgeRatingFragment
import de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter

object AgeRatingWrapperAdapter2 : pb.a_2<AgeRatingWrapper> {
    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): AgeRatingWrapper {
        var typename: String? = null
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> {
                    typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        // Called exactly once, after the loop exits and before the fragment adapter receives the
        // reader.
        reader.z()
        val ageRatingFragment: AgeRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)
        return AgeRatingWrapper(
            typename = typename?: pb.f_2.a(reader, "__typename"),
            ageRatingFragment = ageRatingFragment
        )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: AgeRatingWrapper) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.typename)
        // No other writer call sits between the typename value and this call, so the fragment's
        // output directly follows __typename.
        AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.ageRatingFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
