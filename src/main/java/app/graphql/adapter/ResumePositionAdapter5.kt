/*
 * Reads a ResumePosition5 in two passes over one JSON object: first only __typename, then, after
 * rewinding, the whole object again through the shared ResumePositionFragment adapter. toJson
 * mirrors this by writing __typename and then the fragment's own fields into the same object.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery.ResumePosition5
import de.ixviren.graphql.schema.fragment.ResumePositionFragmentImpl_ResponseAdapter
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import apollo.api.missingField

object ResumePositionAdapter5 : Adapter<ResumePosition5> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ResumePosition5 {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewinding needs a reader that can go back to the start of the object; without it the
    // fragment adapter would begin where the first loop stopped and miss the fields already
    // passed.
    reader.rewind()
    val resumePositionFragment = ResumePositionFragmentImpl_ResponseAdapter.ResumePositionFragment.fromJson(reader, customScalarAdapters)
    return ResumePosition5(
      __typename = typename ?: missingField(reader, "__typename"),
      resumePositionFragment = resumePositionFragment,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ResumePosition5) {
    writer.name("__typename")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ResumePositionFragmentImpl_ResponseAdapter.ResumePositionFragment.toJson(writer, customScalarAdapters, value.resumePositionFragment)
  }
}
