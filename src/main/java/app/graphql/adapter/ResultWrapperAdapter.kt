/*
 * Converts a Compilation from a PlayerMetadataByAssetIdQuery response. It pairs the Compilation's
 * __typename with the fields that TitleDetailsAdapter3 reads from and writes into the same JSON
 * object.
 */
package app.graphql.adapter

import adapter.TitleDetailsAdapter3
import app.graphql.query.PlayerMetadataByAssetIdQuery
import apollo.api.Adapter
import apollo.api.Adapters.StringAdapter
import apollo.api.Assertions.missingField
import apollo.api.CustomScalarAdapters
import java.io.IOException
import json.JsonReader
import json.JsonWriter

internal object ResultWrapperAdapter : Adapter<PlayerMetadataByAssetIdQuery.Compilation> {
  private val RESPONSE_KEYS = listOf("__typename")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerMetadataByAssetIdQuery.Compilation {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment fields
    reader.rewind()
    // TitleDetailsAdapter3 runs before the __typename check, so the rewound object is read through
    // it even when __typename is absent. The rewind above is needed because the loop has already
    // consumed the object's keys.
    val compilationFragment = TitleDetailsAdapter3.fromJson(reader, customScalarAdapters)
    if (typename == null) {
      missingField(reader, "__typename")
    }
    return PlayerMetadataByAssetIdQuery.Compilation(typename, compilationFragment)
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerMetadataByAssetIdQuery.Compilation) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // No separate object is opened, so the fragment's keys land in the same object as __typename.
    TitleDetailsAdapter3.toJson(writer, customScalarAdapters, value.compilationFragment)
  }
}
