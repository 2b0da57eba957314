/*
 * Converts the tracking object of the next-episode-of-episode query by pairing __typename with a
 * TrackingFragment read of the same JSON object. fromJson scans once for __typename, rewinds, and
 * then lets the fragment adapter parse the whole object. toJson writes __typename first and then
 * has the fragment adapter append its fields to the same object.
 */
package app.graphql.adapter

import app.graphql.query.GetNextEpisodeOfEpisodeQuery.Tracking
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import de.ixviren.graphql.schema.fragment.TrackingFragment
import de.ixviren.graphql.schema.fragment.TrackingFragmentImpl_ResponseAdapter

object TrackingAdapter2 : Adapter<Tracking> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Tracking {
    var typename: String? = null
    var trackingFragment: TrackingFragment? = null
    // Only __typename is matched. Any other selectName result ends the loop, leaving the
    // fragment's fields to be read after the rewind.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment reads the same object again from its start
    reader.rewind()
    trackingFragment = TrackingFragmentImpl_ResponseAdapter.TrackingFragment.fromJson(reader, customScalarAdapters)
    // Checked after the fragment read, so a missing __typename is reported through
    // FieldErrors.missingField only after the fragment has already been parsed.
    if (typename == null) {
      FieldErrors.missingField(reader, "__typename")
    }
    return Tracking(
    
      __typename = typename,
      trackingFragment = trackingFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Tracking,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    TrackingFragmentImpl_ResponseAdapter.TrackingFragment.toJson(writer, customScalarAdapters, value.trackingFragment)
  }
}
