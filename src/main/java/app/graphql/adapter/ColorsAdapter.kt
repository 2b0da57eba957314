/*
 * Maps a colour pair in a GraphQL response to an ImageAlt and back. fromJson accepts accentColor
 * and vibrantColor in any order, and toJson always writes accentColor first. Neither method opens
 * or closes the JSON object, so the caller must already be inside it.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import apollo.api.missingField
import app.graphql.query.PlaybackController.ImageAlt

object ColorsAdapter : Adapter<ImageAlt> {

    private val RESPONSE_NAMES = listOf("accentColor", "vibrantColor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageAlt {
      var accentColor: String? = null
      var vibrantColor: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> accentColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> vibrantColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both colours are required: missingField raises an error for the first absent one, so no
      // ImageAlt is built with a colour unset.
      if (accentColor == null) {
        missingField(reader, "accentColor")
      }
      if (vibrantColor == null) {
        missingField(reader, "vibrantColor")
      }
      return ImageAlt(
        accentColor = accentColor,
        vibrantColor = vibrantColor
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ImageAlt) {
      writer.name("accentColor")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.accentColor)
      writer.name("vibrantColor")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.vibrantColor)
    }
  }
