package adapter

import de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter

/**
 * Builds ExtraItemParent.TypenameWithRating by reading __typename from a response object and then
 * running AgeRatingFragment's adapter over that same object. toJson writes __typename first and
 * then has the fragment adapter write its fields alongside it, not under a separate name.
 */
object TypenameWithRatingAdapter : pb.a_2<ExtraItemParent.TypenameWithRating> {
    private val responseNames = listOf<String>(
        "__typename",
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): ExtraItemParent.TypenameWithRating {
        var __typename: String? = null
        while (true) {
            // Only index 0 is kept. Any other result ends the loop, and the fragment adapter
            // handles the rest.
            when (reader.b2(responseNames)) {
                0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object again
        reader.z()
        val fragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)
        return ExtraItemParent.TypenameWithRating(
          __typename = __typename ?: pb.f_2.a(reader, "__typename"),
          fragment = fragment
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: ExtraItemParent.TypenameWithRating
    ) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields are written into the object that already holds __typename.
        AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.fragment)
    }
}
