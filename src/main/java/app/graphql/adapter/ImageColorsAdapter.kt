/*
 * Maps the still image of PlayerMetadataByAssetIdQuery between JSON and StillImage, which holds a
 * url plus two color strings. fromJson collects the three keys in any order through the index
 * returned by selectName and then requires all three. toJson writes them back in the fixed order
 * url, accentColor, vibrantColor.
 */
package app.graphql.adapter

import app.graphql.query.PlayerMetadataByAssetIdQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

object ImageColorsAdapter : Adapter<PlayerMetadataByAssetIdQuery.StillImage> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): PlayerMetadataByAssetIdQuery.StillImage {
    var url: String? = null
    var accentColor: String? = null
    var vibrantColor: String? = null

	  loop@while (true) {
      // The index is the position in RESPONSE_NAMES, so reordering that list without reordering
      // these branches would put values into the wrong fields. An object with only url and
      // accentColor ends with vibrantColor null and fails the third check below.
      val index = reader.selectName(RESPONSE_NAMES)
      when (index) {
        0 -> url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> accentColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> vibrantColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    if (url == null) {
      Assertions.missingField(reader, "url")
    }
    if (accentColor == null) {
      Assertions.missingField(reader, "accentColor")
    }
    if (vibrantColor == null) {
      Assertions.missingField(reader, "vibrantColor")
    }
    return PlayerMetadataByAssetIdQuery.StillImage(
      url = url,
      accentColor = accentColor,
      vibrantColor = vibrantColor
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PlayerMetadataByAssetIdQuery.StillImage
  ) {
    writer.name("url")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name("accentColor")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.accentColor)
    writer.name("vibrantColor")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.vibrantColor)
  }

  private val RESPONSE_NAMES: List<String> = listOf("url","accentColor","vibrantColor")
}
