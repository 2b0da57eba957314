package app.graphql.adapter

import app.adapters.EnumValueSixAdapter
import app.graphql.ImageType
import app.graphql.query.GetBonusQuery

object ImageAssetAdapter2: pb.a_2<GetBonusQuery.Image2> {
  private val FIELD_NAMES: List<String> = listOf("id", "copyright", "type", "url", "accentColor")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): 
      GetBonusQuery.Image2 {
    var id: String? = null
    var copyright: String? = null
    var type: ImageType? = null
    var url: String? = null
    var accentColor: String? = null
    while(true) {
      when(reader.b2(FIELD_NAMES)) {
        0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
        1 -> copyright = pb.b_2.i.fromJson(reader, customScalarAdapters)
        // type is read with EnumValueSixAdapter directly, with no surrounding wrapper, and toJson
        // writes it the same way.
        2 -> type = EnumValueSixAdapter.fromJson(reader, customScalarAdapters)
        3 -> url = pb.b_2.a.fromJson(reader, customScalarAdapters)
        4 -> accentColor = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The checks run in declaration order, so with both id and url missing, id is the name passed
    // first.
    if (id == null) {
      pb.f_2.a(reader,"id")
    }
    if (type == null) {
      pb.f_2.a(reader,"type")
    }
    if (url == null) {
      pb.f_2.a(reader,"url")
    }
    if (accentColor == null) {
      pb.f_2.a(reader,"accentColor")
    }
    return GetBonusQuery.Image2(id, copyright, type, url, accentColor)
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    `value`: GetBonusQuery.Image2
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
}
