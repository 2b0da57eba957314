/*
 * Reads and writes the tracking object of PlayerMetadataByAssetIdQuery: a required __typename plus
 * a tracking fragment that its own response adapter parses from the same JSON object. fromJson
 * reads __typename, rewinds, and lets the fragment adapter read the object again. toJson writes
 * __typename and then the fragment's fields.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery
import de.ixviren.graphql.schema.fragment.TrackingFragmentImpl_ResponseAdapter
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import json.JsonReader
import json.JsonWriter

object TrackingAdapter11 : Adapter<PlayerMetadataByAssetIdQuery.Tracking> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerMetadataByAssetIdQuery.Tracking {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Read the same object again for the fragment's fields
    reader.rewind()
    val trackingFragment = TrackingFragmentImpl_ResponseAdapter.TrackingFragment.fromJson(reader, customScalarAdapters)

    // The check follows the fragment read, so a failure inside the fragment adapter is raised
    // before a missing __typename is reported.
    if (__typename == null) {
      FieldErrors.missingField(reader, "__typename")
    }

    return PlayerMetadataByAssetIdQuery.Tracking(__typename, trackingFragment)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: PlayerMetadataByAssetIdQuery.Tracking) {
    writer.name("__typename")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // No writer.name call precedes this line, so the fragment's output follows __typename directly
    // in the same object.
    TrackingFragmentImpl_ResponseAdapter.TrackingFragment.toJson(writer, customScalarAdapters, value.trackingFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
