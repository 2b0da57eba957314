/*
 * Maps the player-metadata query's AgeRating4 to and from JSON the same way
 * AgeRatingWrapperAdapter2 handles its type. fromJson reads __typename, then the shared
 * AgeRatingFragment adapter parses the same object. toJson writes __typename and then that
 * fragment's fields into one object.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery.AgeRating4
import de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter

object TypedAgeRatingAdapter : pb.a_2<AgeRating4> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2,
    ): AgeRating4 {
        var __typename: String? = null
        loop@ while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                // Only index 0 is handled, and any other result from reader.b2 ends the first
                // pass.
                0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Rewind to parse the same object as the fragment
        reader.z()
        val ageRatingFragment =
            AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader,
                customScalarAdapters)
        // The fragment is parsed whether or not __typename was found, so a missing __typename
        // reaches pb.f_2.a only after the fragment parse has already run.
        return AgeRating4(
            __typename = __typename ?: pb.f_2.a(reader, "__typename"),
            ageRatingFragment = ageRatingFragment
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        `value`: AgeRating4,
    ) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer,
            customScalarAdapters,
            value.ageRatingFragment)
    }
}
