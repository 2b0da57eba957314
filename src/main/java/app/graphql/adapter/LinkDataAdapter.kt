/*
 * Converts a LandingPageQuery.TargetLink to and from JSON under title, type and url. fromJson
 * fills the three fields by the index that reader.b2 returns, then builds the link; toJson writes
 * them back in the same order with the same adapters.
 */
package app.graphql.adapter

import app.adapters.StringScalarAdapter01
import app.graphql.PageType
import app.graphql.query.LandingPageQuery

object LinkDataAdapter : pb.a_2<LandingPageQuery.TargetLink> {
    private val RESPONSE_NAMES = listOf(
        "title",
            "type",
            "url"
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): LandingPageQuery.TargetLink {
        var title: String? = null
        var type: PageType? = null
        var url: String? = null
        while (true) {
                  when (reader.b2(RESPONSE_NAMES)) {
                      0 -> title = pb.b_2.i.fromJson(reader, customScalarAdapters)
                              // type is read as a PageType through StringScalarAdapter01 wrapped
                              // by pb.b_2.b, and toJson uses the identical wrapping.
                              1 -> type = pb.b_2.b(StringScalarAdapter01).fromJson(reader, customScalarAdapters)
                      2 -> url = pb.b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only url has a fallback through pb.f_2.a; title and type stay null when their keys are
      // absent.
      return LandingPageQuery.TargetLink(
              title = title,
              type = type,
              url = url ?: pb.f_2.a(reader, "url")
      )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: LandingPageQuery.TargetLink) {
            writer.G("title")
      pb.b_2.i.toJson(writer, customScalarAdapters, value.title)
  
            writer.G("type")
      pb.b_2.b(StringScalarAdapter01).toJson(writer, customScalarAdapters, value.type)
  
            writer.G("url")
      pb.b_2.a.toJson(writer, customScalarAdapters, value.url)
  }
}
