/*
 * Maps an image entry of the single block query to an Image2 and back. fromJson accepts id, type,
 * accentColor and url in any order, decoding type into an ImageType with EnumValueSixAdapter, and
 * toJson writes them in that fixed order. Neither method opens or closes the JSON object; the
 * caller does.
 */
package app.graphql.adapter

import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter
import apollo.api.missingField
import app.adapters.EnumValueSixAdapter
import app.graphql.query.SingleBlockQuery.Image2
import app.graphql.ImageType

object TypedLinkAdapter : Adapter<Image2> {

    private val RESPONSE_NAMES = listOf("id", "type", "accentColor", "url")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Image2 {
      var id: String? = null
      var type: ImageType? = null
      var accentColor: String? = null
      var url: String? = null

      // The loop ends once selectName yields no more requested names; if a name repeats, the later
      // value wins.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> type = EnumValueSixAdapter.fromJson(reader, customScalarAdapters)
          2 -> accentColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All four fields are required. They are checked in the order id, type, accentColor, url,
      // and the first absent one stops parsing with a missingField error, so an Image2 is never
      // built with a gap.
      if (id == null) {
        missingField(reader, "id")
      }
      if (type == null) {
        missingField(reader, "type")
      }
      if (accentColor == null) {
        missingField(reader, "accentColor")
      }
      if (url == null) {
        missingField(reader, "url")
      }
      return Image2(
        id = id,
        type = type,
        accentColor = accentColor,
        url = url
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Image2) {
      writer.name("id")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      EnumValueSixAdapter.toJson(writer, customScalarAdapters, value.type)
      writer.name("accentColor")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.accentColor)
      writer.name("url")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    }
  }
