/*
 * Converts the AgeRating5 selection of PlayerMetadataByAssetIdQuery between JSON and Kotlin. It
 * reads __typename itself and passes every other field to the shared AgeRatingFragment adapter.
 * fromJson scans the object for __typename, rewinds, and lets the fragment adapter parse the same
 * object. toJson writes __typename and then lets the fragment adapter add its fields to the same
 * open object.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import app.graphql.query.PlayerMetadataByAssetIdQuery
import de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter
import json.JsonReader
import json.JsonWriter2

object AgeRatingFragmentAdapter2 : Adapter<PlayerMetadataByAssetIdQuery.AgeRating5> {

    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(
        reader: JsonReader, 
        customScalarAdapters: CustomScalarAdapters
    ): PlayerMetadataByAssetIdQuery.AgeRating5 {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.RequiredStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewinding puts the reader back at the start of this object, so the fragment adapter sees
        // every field. Without it, the fragment would start wherever the typename loop stopped.
        reader.rewind()
        val ageRatingFragment = AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters) 

        // __typename is still required after the fragment has been parsed; if it is absent, the
        // field name goes to FieldErrors.missingField.
        return PlayerMetadataByAssetIdQuery.AgeRating5(
            __typename = typename ?: FieldErrors.missingField(reader, "__typename"),
            ageRatingFragment = ageRatingFragment
        )
    }

    override fun toJson(
        writer: JsonWriter2, 
        customScalarAdapters: CustomScalarAdapters, 
        value: PlayerMetadataByAssetIdQuery.AgeRating5
    ) {
        writer.name("__typename")
        Adapters.RequiredStringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.ageRatingFragment)
    }
}
