/*
 * Converts an AccentImage between reader and writer: fromJson dispatches on reader.b2 over three
 * names and stores each value until a result outside 0 to 2 ends the loop, and toJson writes the
 * same three fields in the same order.
 */
package app.graphql.adapter

import app.adapters.EnumValueSixAdapter
import app.graphql.ImageType
import app.graphql.query.EpisodeListForSeasonQuery.AccentImage
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object BadgeAdapter : a_2<AccentImage> {
  /**
   * Branch 0 stores accentColor, 1 stores url and 2 stores type, matching this order; reordering
   * the list without changing the when branches would put values in the wrong fields.
   */
  private val RESPONSE_NAMES = listOf(
    "accentColor",
    "url",
    "type"
  )

  override fun fromJson(reader: f_2, customScalarAdapters: e0_2): AccentImage {
    var _accentColor: String? = null
    var _url: String? = null
    var _type: ImageType? = null
    
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> _accentColor = b_2.a.fromJson(reader, customScalarAdapters)
        1 -> _url = b_2.a.fromJson(reader, customScalarAdapters)
        2 -> _type = EnumValueSixAdapter.fromJson(reader, customScalarAdapters)
        else ->  {
          // Checks run in the order accentColor, url, type; if only url was read, pb.f_2.a is
          // called for accentColor first.
          if (_accentColor == null) {
            pb.f_2.a(reader, "accentColor")
          }
          if (_url == null) {
            pb.f_2.a(reader, "url")
          }
          if (_type == null) {
            pb.f_2.a(reader, "type")
          }
          return AccentImage(
            accentColor = _accentColor,
            url = _url,
            type = _type
          )
        }
      }
    }
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: e0_2,
    value: AccentImage
  ) {
    writer.G("accentColor")
    b_2.a.toJson(writer, customScalarAdapters, value.accentColor)
    writer.G("url")
    b_2.a.toJson(writer, customScalarAdapters, value.url)
    writer.G("type")
    EnumValueSixAdapter.toJson(writer, customScalarAdapters, value.type)
  }
}
