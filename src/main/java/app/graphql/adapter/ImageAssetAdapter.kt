package app.graphql.adapter

import app.adapters.ImageTypeAdapter
import app.graphql.ImageType
import app.graphql.query.GetEpisodeByIdQuery.Image as Image2
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.CustomScalarAdapters
import apollo.api.FieldErrors
import apollo.api.json.JsonReader
import apollo.api.json.JsonWriter

object ImageAssetAdapter : Adapter<Image2> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "id",
      "copyright",
      "type",
      "url",
      "accentColor"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Image2 {
    var id: String? = null
    var copyright: String? = null
    var type: ImageType? = null
    var url: String? = null
    var accentColor: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> copyright = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> type = ImageTypeAdapter.fromJson(reader, customScalarAdapters)
        3 -> url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> accentColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (id == null) {
      FieldErrors.missingField(reader, "id")
    }
    if (type == null) {
      FieldErrors.missingField(reader, "type")
    }
    if (url == null) {
      FieldErrors.missingField(reader, "url")
    }
    if (accentColor == null) {
      FieldErrors.missingField(reader, "accentColor")
    }
    return Image2(
    
      id = id,
      copyright = copyright,
      type = type,
      url = url,
      accentColor = accentColor
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Image2,
  ) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("copyright")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.copyright)
    writer.name("type")
    // type is written through the same ImageTypeAdapter that reads it, so both directions share
    // one JSON representation.
    ImageTypeAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.name("url")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name("accentColor")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.accentColor)
  }
}
