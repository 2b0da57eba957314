/*
 * Converts a highlight lane's JSON object to SingleBlockQuery.HighlightLane and back, using one
 * field, highlightLaneAssets: a list whose items may be null, with each item handled by
 * ContentItemAdapter7.
 */
package app.graphql.adapter

import app.graphql.query.SingleBlockQuery
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.list
import apollo.api.missingField
import apollo.api.nullable
import apollo.api.obj
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

public object HighlightLaneAssetsAdapter : Adapter<SingleBlockQuery.HighlightLane> {
  private val RESPONSE_NAMES: List<String> = listOf("highlightLaneAssets")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SingleBlockQuery.HighlightLane {
    // This stays null unless the field is read, so an absent field is caught by missingField
    // further down rather than treated as an empty list.
    var highlightLaneAssets_: List<SingleBlockQuery.HighlightLaneAsset?>? = null
    // The loop reads names until selectName returns anything other than 0, the index of the only
    // expected name.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers each item so that ContentItemAdapter7 can rewind and read __typename
        // before choosing its fields.
        0 -> highlightLaneAssets_ =
            ContentItemAdapter7.obj(true).nullable().list()
                .fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }

    // An absent highlightLaneAssets aborts the read through missingField, so a HighlightLane is
    // never built without its list.
    return SingleBlockQuery.HighlightLane(
      highlightLaneAssets_ = highlightLaneAssets_ ?: missingField(reader,
          "highlightLaneAssets")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SingleBlockQuery.HighlightLane,
  ) {
    writer.name("highlightLaneAssets")
    // This is the same adapter chain as in fromJson, so the written JSON has the shape the reader
    // expects.
    ContentItemAdapter7.obj(true).nullable().list()
        .toJson(writer, customScalarAdapters, value.highlightLaneAssets_)
  }
}
