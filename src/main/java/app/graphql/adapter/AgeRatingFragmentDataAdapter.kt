/*
 * Reads and writes an AgeRating2 value that pairs its __typename with an embedded age rating
 * fragment, both taken from one JSON object. fromJson makes two passes over that object: one for
 * __typename, then a second pass by the fragment adapter after rewind. toJson writes __typename
 * and then lets the fragment adapter add its own fields beside it.
 */
package app.graphql.adapter

import app.graphql.query.GetBonusQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.missingField
import json.JsonReader
import json.JsonWriter

object AgeRatingFragmentDataAdapter : Adapter<GetBonusQuery.AgeRating2> {
    private val KEYS = listOf("__typename")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetBonusQuery.AgeRating2 {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(KEYS)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment's fields
        reader.rewind()
        
        val ageRatingFragment =
        de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.fromJson(reader, customScalarAdapters)
        
        // The check runs only after the fragment pass, so an error from the fragment adapter
        // surfaces before a missing __typename is reported.
        if (__typename == null) {
            missingField(reader, "__typename")
        }
        
        return GetBonusQuery.AgeRating2(__typename,ageRatingFragment,)
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetBonusQuery.AgeRating2) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        
        de.ixviren.graphql.schema.fragment.AgeRatingFragmentImpl_ResponseAdapter.AgeRatingFragment.toJson(writer, customScalarAdapters, value.ageRatingFragment)
    }
}
