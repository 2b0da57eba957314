/*
 * Reads and writes LandingPageQuery.TargetLink1. It holds an optional title read through pb.b_2.i,
 * an optional PageType decoded by StringScalarAdapter01, and a required url string.
 */
package app.graphql.adapter

import app.adapters.StringScalarAdapter01
import app.graphql.PageType
import app.graphql.query.LandingPageQuery

object LinkAdapter2 : pb.a_2<LandingPageQuery.TargetLink1> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): LandingPageQuery.TargetLink1 {
    var title: String? = null
    var type: PageType? = null
    var url: String? = null
    while(true) {
      when(reader.b2(RESPONSE_NAMES)) {
        0 -> title = pb.b_2.i.fromJson(reader, customScalarAdapters)
        // StringScalarAdapter01 turns the raw value into a PageType, and the outer wrapper lets
        // type stay null.
        1 -> type = pb.b_2.b(StringScalarAdapter01).fromJson(reader, customScalarAdapters)
        2 -> url = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only url is required; a link with no title or type still builds, with those fields null.
    return LandingPageQuery.TargetLink1(
        title = title, 
        type = type, 
        url = url ?: pb.f_2.a(reader, "url")
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: LandingPageQuery.TargetLink1
  ) {
    writer.G("title")
    pb.b_2.i.toJson(writer, customScalarAdapters, value.title)
    writer.G("type")
    pb.b_2.b(StringScalarAdapter01).toJson(writer, customScalarAdapters, value.type)
    writer.G("url")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.url)
  }

  private val RESPONSE_NAMES: List<String> = listOf("title", "type", "url")
}
