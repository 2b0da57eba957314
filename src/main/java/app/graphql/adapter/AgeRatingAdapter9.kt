/*
 * Converts the AgeRating object of PlayerMetadataByAssetIdQuery between JSON and its Kotlin class.
 * fromJson collects __typename through the RESPONSE_NAMES loop, then hands the same reader to the
 * age rating fragment adapter. toJson mirrors that order: it emits __typename, then delegates to
 * the fragment's toJson.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery
import de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter

/**
 * AgeRating keeps __typename as a key of its own, and the age rating fragment's fields come from
 * the same JSON object.
 */
object AgeRatingAdapter9 : pb.a_2<PlayerMetadataByAssetIdQuery.AgeRating> {
    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): PlayerMetadataByAssetIdQuery.AgeRating {
        var __typename: String? = null
        // The loop only fills __typename, and any branch result other than 0 ends it before the
        // fragment adapter runs.
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // the fragment is read from the same object
        val ageRatingFragment = reader.z().let {
            AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)
        }

        // The __typename check runs only after the fragment adapter has finished with the reader.
        if (__typename == null) {
            pb.f_2.a(reader, "__typename")
        }
        return PlayerMetadataByAssetIdQuery.AgeRating(
            __typename = __typename,
            ageRatingFragment = ageRatingFragment            
        )
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: PlayerMetadataByAssetIdQuery.AgeRating
    ) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        // Fragment fields are written right after __typename with the same writer, and no key is
        // written before them.
        AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(
            writer,
            customScalarAdapters,
            value.ageRatingFragment
        )
    }

    private val RESPONSE_NAMES = listOf<String>("__typename")
}
