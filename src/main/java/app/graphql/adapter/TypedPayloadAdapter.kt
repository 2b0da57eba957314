/*
 * Reads a PlayerMetadataByAssetIdQuery.Series1 in two passes over one JSON object: first
 * __typename, then, after a rewind, the series fields through SeriesDetailsAdapter. toJson writes
 * the typename and those fields side by side.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery
import adapter.SeriesDetailsAdapter
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import apollo.api.missingValue

public object TypedPayloadAdapter : Adapter<PlayerMetadataByAssetIdQuery.Series1> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerMetadataByAssetIdQuery.Series1 {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without the rewind, SeriesDetailsAdapter would start after the fields already consumed while
    // looking for __typename.
    reader.rewind()
    val seriesEpisodeData = SeriesDetailsAdapter.fromJson(reader, customScalarAdapters)
    if (typename == null) {
      throw missingValue(reader, "__typename")
    }
    return PlayerMetadataByAssetIdQuery.Series1(
      __typename = typename,
      seriesEpisodeData = seriesEpisodeData
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerMetadataByAssetIdQuery.Series1) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment adapter writes its fields without a name of its own, so they land in the same
    // object as __typename.
    SeriesDetailsAdapter.toJson(writer, customScalarAdapters, value.seriesEpisodeData)
  }
}
