/*
 * Converts a cast entry of the player metadata query, a JSON object holding only a required name
 * string, to and from PlayerMetadataByAssetIdQuery.Cast2.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery
import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import apollo.api.StringAdapter
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

internal object NameOnlyAdapter : Adapter<PlayerMetadataByAssetIdQuery.Cast2> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): PlayerMetadataByAssetIdQuery.Cast2 {
    var name: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent or null name makes the parse fail, in missingField or at the !! below. Keys other
    // than name never reach a branch, and any non-zero selectName result ends the loop.
    if (name == null) {
      FieldErrors.missingField(reader, "name")
    }
    return PlayerMetadataByAssetIdQuery.Cast2(
        name = name!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PlayerMetadataByAssetIdQuery.Cast2
  ) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "name"
  )
}
