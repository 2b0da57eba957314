/*
 * Converts the age-rating object of PlayerMetadataByAssetIdQuery between JSON and AgeRating2,
 * which pairs the __typename with a parsed age-rating fragment. fromJson scans the object once for
 * __typename and then rewinds, so the fragment adapter sees every field of the same object. toJson
 * writes __typename and then the fragment's own fields into the same object, with no nested key
 * for the fragment.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter
import json.JsonReader
import json.JsonWriter

object AgeRatingContainerAdapter : Adapter<PlayerMetadataByAssetIdQuery.AgeRating2> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): PlayerMetadataByAssetIdQuery.AgeRating2 {
        // Stays null if the object has no __typename key; the check runs only after the fragment
        // is parsed, so an error inside the fragment would surface before the missing-field
        // report.
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment re-reads the object from its start
        reader.rewind()
        val _ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)
        if (typename == null) {
            Assertions.missingField(reader, "__typename")
        }

        return PlayerMetadataByAssetIdQuery.AgeRating2(typename, _ageRatingFragment)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PlayerMetadataByAssetIdQuery.AgeRating2
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.ageRatingFragment)
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
