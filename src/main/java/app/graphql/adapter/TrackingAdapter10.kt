/*
 * Reads Tracking7 by taking __typename from the JSON object, rewinding, and letting the shared
 * TrackingFragment adapter read that same object from its start, so both values come from one
 * object. toJson writes __typename and then the fragment's fields.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery.Tracking7
import de.ixviren.graphql.schema.fragment.TrackingFragmentImpl_ResponseAdapter
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import apollo.api.missingField

object TrackingAdapter10 : Adapter<Tracking7> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Tracking7 {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The first loop reads nothing but __typename, yet the fragment adapter needs every field it
    // passed, so the reader must be able to go back to the start of the object here.
    reader.rewind()
    val trackingFragment = TrackingFragmentImpl_ResponseAdapter.TrackingFragment.fromJson(reader, customScalarAdapters)
    return Tracking7(
      __typename = typename ?: missingField(reader, "__typename"),
      trackingFragment = trackingFragment,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Tracking7) {
    writer.name("__typename")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    TrackingFragmentImpl_ResponseAdapter.TrackingFragment.toJson(writer, customScalarAdapters, value.trackingFragment)
  }
}
