/*
 * Converts a Series from a PlayerMetadataByAssetIdQuery response. It pairs the Series' __typename
 * with the fields that SeriesDetailsAdapter reads from and writes into the same JSON object.
 */
package app.graphql.adapter

import adapter.SeriesDetailsAdapter
import app.graphql.query.PlayerMetadataByAssetIdQuery
import apollo.api.Adapter
import apollo.api.Adapters.StringAdapter
import apollo.api.Assertions.missingField
import apollo.api.CustomScalarAdapters
import java.io.IOException
import json.JsonReader
import json.JsonWriter

internal object TypedWrapperAdapter : Adapter<PlayerMetadataByAssetIdQuery.Series> {
  private val RESPONSE_KEYS = listOf("__typename")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerMetadataByAssetIdQuery.Series {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment fields
    reader.rewind()
    // SeriesDetailsAdapter reads from the start of the rewound object and runs before the
    // __typename check, so a missing __typename is reported only after this read.
    val seriesEpisodeData = SeriesDetailsAdapter.fromJson(reader, customScalarAdapters)
    if (typename == null) {
      missingField(reader, "__typename")
    }
    return PlayerMetadataByAssetIdQuery.Series(typename, seriesEpisodeData)
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerMetadataByAssetIdQuery.Series) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // The fragment's keys are written into the object that already holds __typename, with no
    // nested object.
    SeriesDetailsAdapter.toJson(writer, customScalarAdapters, value.seriesEpisodeData)
  }
}
