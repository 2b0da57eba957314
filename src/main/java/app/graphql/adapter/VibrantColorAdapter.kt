/*
 * Converts HeroLandscapeImage of PlayerMetadataByAssetIdQuery to and from JSON, and its only field
 * is the required string vibrantColor.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import app.graphql.query.PlayerMetadataByAssetIdQuery.HeroLandscapeImage

object VibrantColorAdapter : Adapter<HeroLandscapeImage> {
  private val RESPONSE_NAMES = listOf("vibrantColor")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HeroLandscapeImage {
    var _vibrantColor: String? = null
    // Any selectName result other than 0 ends the loop, and a repeated key keeps the last value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _vibrantColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If vibrantColor never appeared, missingField throws, so no HeroLandscapeImage is built
    // without a color.
    return HeroLandscapeImage(
      vibrantColor = _vibrantColor ?: Assertions.missingField(reader, "vibrantColor")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HeroLandscapeImage,
  ) {
    writer.name("vibrantColor")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.vibrantColor)
  }
}
