/*
 * Reads the tracking object of the next-compilation-item query. It takes __typename first,
 * rewinds, and then lets the tracking fragment adapter parse the whole object again. The result
 * pairs the typename with the fragment parsed on each call. toJson writes the typename followed by
 * the fragment's fields inside one object.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.f_2
import app.graphql.query.GetNextCompilationItemNewPlayerQuery
import de.ixviren.graphql.schema.fragment.TrackingFragmentImpl_ResponseAdapter
import json.JsonReader
import json.JsonWriter

object TrackingFragmentAdapter : Adapter<GetNextCompilationItemNewPlayerQuery.Tracking> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetNextCompilationItemNewPlayerQuery.Tracking { var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewinding lets the fragment adapter read from the start of the object, including fields
        // the __typename loop had already passed.
        reader.rewind()
                val _trackingFragment = TrackingFragmentImpl_ResponseAdapter.TrackingFragment.fromJson(reader, customScalarAdapters)
              
        // If no __typename was seen, f_2.a is called with the reader and the field name in place
        // of a value.
        return GetNextCompilationItemNewPlayerQuery.Tracking(
            __typename = __typename ?: f_2.a(reader, "__typename"),
        trackingFragment = _trackingFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetNextCompilationItemNewPlayerQuery.Tracking) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        TrackingFragmentImpl_ResponseAdapter.TrackingFragment.toJson(writer, customScalarAdapters, value.trackingFragment)
    }
    private val RESPONSE_NAMES = listOf<String>(
                "__typename",
            )
}
