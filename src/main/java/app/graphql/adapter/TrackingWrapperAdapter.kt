/*
 * Converts the episode tracking object of the single block query to an EpisodeTracking and back.
 * fromJson reads __typename, rewinds, and unconditionally parses a TrackingFragment from the same
 * object. toJson writes __typename and then lets the fragment adapter add its own fields to that
 * object.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import apollo.api.missingField
import app.graphql.query.SingleBlockQuery.EpisodeTracking
import de.ixviren.graphql.schema.fragment.TrackingFragment
import de.ixviren.graphql.schema.fragment.TrackingFragmentImpl_ResponseAdapter

object TrackingWrapperAdapter : Adapter<EpisodeTracking> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EpisodeTracking {
      var __typename: String? = null
      var trackingFragment: TrackingFragment? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without rewind, the fragment adapter would begin after the fields the name loop already
      // passed over.
      reader.rewind()
      trackingFragment = TrackingFragmentImpl_ResponseAdapter.TrackingFragment.fromJson(reader, customScalarAdapters)
      // __typename is required, but its absence is reported only once the fragment has been read.
      if (__typename == null) {
        missingField(reader, "__typename")
      }
      return EpisodeTracking(
        __typename = __typename,
        trackingFragment = trackingFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EpisodeTracking) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      TrackingFragmentImpl_ResponseAdapter.TrackingFragment.toJson(writer, customScalarAdapters, value.trackingFragment)
    }
  }
