/*
 * Reads and writes the resume position of PlayerMetadataByAssetIdQuery as a __typename string plus
 * a resume-position fragment taken from the same JSON object. The loop picks out __typename, then
 * the reader is rewound and the fragment adapter parses the object from its start. On output,
 * __typename is written first and the fragment adapter adds its own fields after it.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery
import de.ixviren.graphql.schema.fragment.ResumePositionFragmentImpl_ResponseAdapter
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import json.JsonReader
import json.JsonWriter

object ResumePositionAdapter6 : Adapter<PlayerMetadataByAssetIdQuery.ResumePosition> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerMetadataByAssetIdQuery.ResumePosition {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Read the same object again for the fragment's fields
    reader.rewind()
    val resumePositionFragment = ResumePositionFragmentImpl_ResponseAdapter.ResumePositionFragment.fromJson(reader, customScalarAdapters)

    // This runs after the fragment read, so a missing __typename is only reported once the
    // fragment adapter has returned.
    if (__typename == null) {
      FieldErrors.missingField(reader, "__typename")
    }

    return PlayerMetadataByAssetIdQuery.ResumePosition(__typename, resumePositionFragment)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: PlayerMetadataByAssetIdQuery.ResumePosition) {
    writer.name("__typename")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    ResumePositionFragmentImpl_ResponseAdapter.ResumePositionFragment.toJson(writer, customScalarAdapters, value.resumePositionFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
