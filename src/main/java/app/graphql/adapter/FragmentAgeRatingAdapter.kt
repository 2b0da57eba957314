/*
 * Converts PlaybackController's AgeRating2 between JSON and objects. fromJson scans for
 * __typename, rewinds the reader, and parses the same object with the AgeRatingFragment adapter.
 * toJson writes __typename and then the fragment's fields into an object the caller has already
 * opened.
 */
package app.graphql.adapter

import app.graphql.query.PlaybackController.AgeRating2
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

object FragmentAgeRatingAdapter : Adapter<AgeRating2> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AgeRating2 {
        var typename: String? = null
        while (true) {
            // Any name other than __typename ends the loop; those fields belong to the fragment
            // and are read after the rewind.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        val __typename = typename
        reader.rewind()
        val ageRatingFragment = de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)
        // A missing __typename fails here, after the fragment adapter has already consumed the
        // object.
        check(__typename != null) {
            Assertions.missingField(reader, "__typename")
        }
        return AgeRating2(
            __typename = __typename,
            ageRatingFragment = ageRatingFragment
        )
    }

    /**
     * Field order on output is __typename first, then whatever the fragment adapter writes.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AgeRating2) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.ageRatingFragment)
    }

    private val RESPONSE_NAMES = listOf(
        "__typename"
    )
}
