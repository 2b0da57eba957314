/*
 * Builds ExtraItemParent.TypenameWithAgeRating from a response object by first scanning it for
 * __typename and then passing the same reader to AgeRatingFragment's adapter. toJson does the
 * reverse: it writes __typename, then lets that adapter append its fields into the same object
 * rather than a nested one.
 */
package adapter

import de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter

/**
 * The object keeps no state beyond the read-only responseNames, so one instance serves every call.
 */
object TypenameWithAgeRatingAdapter : pb.a_2<ExtraItemParent.TypenameWithAgeRating> {
    private val responseNames = listOf<String>(
        "__typename",
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): ExtraItemParent.TypenameWithAgeRating {
        var __typename: String? = null
        while (true) {
            // Index 0 stores __typename. Any other index stops the scan and leaves the other
            // fields for the fragment adapter.
            when (reader.b2(responseNames)) {
                0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object again
        reader.z()
        val fragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)
        return ExtraItemParent.TypenameWithAgeRating(
          __typename = __typename ?: pb.f_2.a(reader, "__typename"),
          fragment = fragment
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: ExtraItemParent.TypenameWithAgeRating
    ) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.fragment)
    }
}
