/*
 * Converts a StillImageAlt holding url, accentColor and vibrantColor, each read and written
 * through b_2.a. fromJson gathers them by index until reader.b2 returns a value outside 0 to 2.
 */
package app.graphql.adapter

import app.graphql.query.PlaybackController.StillImageAlt
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object ThemeAdapter : a_2<StillImageAlt> {
  private val RESPONSE_NAMES = listOf(
    "url",
    "accentColor",
    "vibrantColor"
  )

  override fun fromJson(reader: f_2, customScalarAdapters: e0_2): StillImageAlt {
    var _url: String? = null
    var _accentColor: String? = null
    var _vibrantColor: String? = null
    
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> _url = b_2.a.fromJson(reader, customScalarAdapters)
        1 -> _accentColor = b_2.a.fromJson(reader, customScalarAdapters)
        2 -> _vibrantColor = b_2.a.fromJson(reader, customScalarAdapters)
        else ->  {
          // All three fields are checked, url first. This order differs from BadgeAdapter, which
          // checks accentColor before url, so with both absent pb.f_2.a is called for url first
          // here.
          if (_url == null) {
            pb.f_2.a(reader, "url")
          }
          if (_accentColor == null) {
            pb.f_2.a(reader, "accentColor")
          }
          if (_vibrantColor == null) {
            pb.f_2.a(reader, "vibrantColor")
          }
          return StillImageAlt(
            url = _url,
            accentColor = _accentColor,
            vibrantColor = _vibrantColor
          )
        }
      }
    }
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: e0_2,
    value: StillImageAlt
  ) {
    // Fields are written in RESPONSE_NAMES order, the same order fromJson matches on.
    writer.G("url")
    b_2.a.toJson(writer, customScalarAdapters, value.url)
    writer.G("accentColor")
    b_2.a.toJson(writer, customScalarAdapters, value.accentColor)
    writer.G("vibrantColor")
    b_2.a.toJson(writer, customScalarAdapters, value.vibrantColor)
  }
}
