/*
 * Reads and writes the Tracking value of the compilation-by-id query, which carries __typename
 * next to a tracking fragment parsed from the same JSON object. fromJson takes __typename in a
 * first pass, rewinds, and lets the fragment adapter read the whole object again. toJson writes
 * __typename and then has the fragment adapter write its fields into the same object.
 */
package app.graphql.adapter

import app.graphql.query.GetCompilationByIdQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.missingField
import json.JsonReader
import json.JsonWriter

object TrackingFragmentDataAdapter2 : Adapter<GetCompilationByIdQuery.Tracking> {
    private val KEYS = listOf("__typename")
    
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetCompilationByIdQuery.Tracking {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(KEYS)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment's fields
        reader.rewind()
        
        val trackingFragment =
        de.ixviren.graphql.schema.fragment.TrackingFragmentImpl_ResponseAdapter.TrackingFragment.fromJson(reader, customScalarAdapters)
        
        // The check comes after the fragment pass, so errors from the fragment adapter surface
        // before a missing __typename is reported.
        if (__typename == null) {
            missingField(reader, "__typename")
        }
        
        return GetCompilationByIdQuery.Tracking(__typename,trackingFragment,)
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetCompilationByIdQuery.Tracking) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        
        de.ixviren.graphql.schema.fragment.TrackingFragmentImpl_ResponseAdapter.TrackingFragment.toJson(writer, customScalarAdapters, value.trackingFragment)
    }
}
