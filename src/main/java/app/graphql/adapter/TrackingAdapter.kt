/*
 * Builds GetSeriesQuery.Tracking from a __typename plus a TrackingFragment read out of the same
 * JSON object. fromJson makes two passes: a first scan for __typename, a rewind, then a full read
 * by the fragment adapter. toJson writes __typename followed by the fragment's own fields in one
 * object.
 */
package app.graphql.adapter

import app.graphql.query.GetSeriesQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import de.ixviren.graphql.schema.fragment.TrackingFragmentImpl_ResponseAdapter
import json.JsonReader
import json.JsonWriter2

object TrackingAdapter : Adapter<GetSeriesQuery.Tracking> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSeriesQuery.Tracking {
      var typename: String? = null
      while (true) {
        // RESPONSE_NAMES holds only __typename, so any other result ends the first pass.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads its fields from the start of the same object.
      reader.rewind()
      val trackingFragment = TrackingFragmentImpl_ResponseAdapter.TrackingFragment.fromJson(reader, customScalarAdapters)
      // __typename is required, but it is checked only after the fragment has already read the
      // object.
      return GetSeriesQuery.Tracking(
        __typename = typename ?: FieldErrors.missingField(reader, "__typename"),
        trackingFragment = trackingFragment
      )
    }

    override fun toJson(
      writer: JsonWriter2,
      customScalarAdapters: CustomScalarAdapters,
      value: GetSeriesQuery.Tracking,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TrackingFragmentImpl_ResponseAdapter.TrackingFragment.toJson(writer, customScalarAdapters, value.trackingFragment)
    }

    private val RESPONSE_NAMES: List<String> = listOf("__typename")
  }
