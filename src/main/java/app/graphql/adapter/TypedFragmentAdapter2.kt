/*
 * Builds a PlayerMetadataByAssetIdQuery.Compilation1 from one JSON object. It reads __typename,
 * then reads the same object again with TitleDetailsAdapter3 for the compilation fragment. toJson
 * writes both parts into a single object.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery
import adapter.TitleDetailsAdapter3
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import apollo.api.missingValue

public object TypedFragmentAdapter2 : Adapter<PlayerMetadataByAssetIdQuery.Compilation1> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerMetadataByAssetIdQuery.Compilation1 {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The typename pass moved the reader past fields the fragment needs, so the reader rewinds to
    // the object's start first.
    reader.rewind()
    val compilationFragment = TitleDetailsAdapter3.fromJson(reader, customScalarAdapters)
    // This check comes after the fragment is read, so a missing __typename is reported only once
    // the fragment has parsed.
    if (typename == null) {
      throw missingValue(reader, "__typename")
    }
    return PlayerMetadataByAssetIdQuery.Compilation1(
      __typename = typename,
      compilationFragment = compilationFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerMetadataByAssetIdQuery.Compilation1) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    TitleDetailsAdapter3.toJson(writer, customScalarAdapters, value.compilationFragment)
  }
}
