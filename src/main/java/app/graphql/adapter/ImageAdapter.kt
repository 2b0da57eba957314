package app.graphql.adapter

import app.adapters.EnumValueSixAdapter
import app.graphql.ImageType
import app.graphql.query.EpisodeListForSeasonQuery

object ImageAdapter : pb.a_2<EpisodeListForSeasonQuery.Image2> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): EpisodeListForSeasonQuery.Image2 {
    var __id: String? = null
    var __copyright: String? = null
    var __type: ImageType? = null
    var __url: String? = null
    var __accentColor: String? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> __id = pb.b_2.a.fromJson(reader, customScalarAdapters)
        1 -> __copyright = pb.b_2.i.fromJson(reader, customScalarAdapters)
        // type goes straight to EnumValueSixAdapter with no wrapper, which gives the non-null
        // ImageType the constructor expects.
        2 -> __type = EnumValueSixAdapter.fromJson(reader, customScalarAdapters)
        3 -> __url = pb.b_2.a.fromJson(reader, customScalarAdapters)
        4 -> __accentColor = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Arguments are evaluated in order, so the first missing required field decides which name
    // reaches pb.f_2.a. For example, an object with only id and url reaches the fallback for
    // "type" first.
    return EpisodeListForSeasonQuery.Image2(
        id = __id ?: pb.f_2.a(reader, "id"),
        copyright = __copyright,
        type = __type ?: pb.f_2.a(reader, "type"),
        url = __url ?: pb.f_2.a(reader, "url"),
        accentColor = __accentColor ?: pb.f_2.a(reader, "accentColor")
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: EpisodeListForSeasonQuery.Image2
  ) {
    writer.G("id")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
    writer.G("copyright")
    pb.b_2.i.toJson(writer, customScalarAdapters, value.copyright)
    writer.G("type")
    EnumValueSixAdapter.toJson(writer, customScalarAdapters, value.type)
    writer.G("url")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.url)
    writer.G("accentColor")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.accentColor)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "id",
    "copyright",
    "type",
    "url",
    "accentColor"
  )
}
