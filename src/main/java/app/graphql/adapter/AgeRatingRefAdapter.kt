/*
 * Converts an age rating object from a player metadata response between JSON and AgeRating1.
 * Reading first scans the object for __typename, then rewinds the reader so the shared
 * AgeRatingFragment adapter parses the same object again. Writing emits __typename and then lets
 * that fragment adapter add its own fields to the same object.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery.AgeRating1
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

object AgeRatingRefAdapter : Adapter<AgeRating1> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AgeRating1 {
        var typename: String? = null
        while (true) {
            // Only __typename is listed, so any other selectName result ends the scan; the
            // remaining names are left for the fragment adapter.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        val __typename = typename
        // Rewinds so the fragment adapter reads the object from its first name, including the
        // names this scan has already passed.
        reader.rewind()
        val ageRatingFragment = de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)
        // The null check runs only after the fragment has been parsed, so a fragment parse error
        // is raised before a missing __typename is reported.
        check(__typename != null) {
            Assertions.missingField(reader, "__typename")
        }
        return AgeRating1(
            __typename = __typename,
            ageRatingFragment = ageRatingFragment
        )
    }

    /**
     * Neither method opens or closes an object, so the caller must have begun one before toJson
     * writes these names.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AgeRating1) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.ageRatingFragment)
    }

    private val RESPONSE_NAMES = listOf(
        "__typename"
    )
}
