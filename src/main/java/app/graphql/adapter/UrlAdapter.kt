/*
 * Converts a GetNextEpisodeOfEpisodeQuery Logo that holds only url. fromJson keeps the last url
 * matched at index 0 and falls back to pb.f_2.a when none was read; toJson writes that single name
 * and its value.
 */
package app.graphql.adapter

import app.graphql.query.GetNextEpisodeOfEpisodeQuery.Logo
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object UrlAdapter : a_2<Logo> {
  private val RESPONSE_NAMES = listOf("url")

  override fun fromJson(reader: f_2, customScalarAdapters: e0_2): Logo {
    var url: String? = null

    loop@while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> url = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return Logo(
      url = url ?: pb.f_2.a(reader, "url")
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: e0_2,
    value: Logo,
  ) {
    writer.G("url")
    b_2.a.toJson(writer, customScalarAdapters, value.url)
  }
}
