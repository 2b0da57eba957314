/*
 * Converts GetNextEpisodeQuery.AgeRating between reader and writer form. fromJson first collects
 * __typename, then hands the same reader to AgeRatingFragmentImpl_ResponseAdapter for the fragment
 * part, and toJson writes the two parts in that same order.
 */
package app.graphql.adapter

import app.graphql.query.GetNextEpisodeQuery
import de.ixviren.graphql.schema.fragment.AgeRatingFragment
import de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter

object AgeRatingAdapter6 : pb.a_2<GetNextEpisodeQuery.AgeRating> {
    private val RESPONSE_NAMES = listOf<String>(
        "__typename"
    )

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): GetNextEpisodeQuery.AgeRating {
        var typename_: String? = null
        var ageRatingFragment: AgeRatingFragment? = null

        // Each reader.b2 result of 0 stores a value; 0 is the position of "__typename" in
        // RESPONSE_NAMES, and a later value replaces an earlier one. Any other result ends the
        // loop.
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename_ = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        reader.z()
        // The fragment is read for every typename, with no type check, unlike the type-guarded
        // reads in CompilationItemAdapter3; the typename fallback below is resolved only after
        // this read.
        ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)

        val typename = typename_ ?: pb.f_2.a(reader, "__typename")
        return GetNextEpisodeQuery.AgeRating((typename), (ageRatingFragment))
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: GetNextEpisodeQuery.AgeRating
    ) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.ageRatingFragment)
    }
}
