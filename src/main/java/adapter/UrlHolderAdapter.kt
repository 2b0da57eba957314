/*
 * Reads and writes a SeriesEpisodeData.Logo holding one url. The loop keeps the value at index 0
 * of RESPONSE_FIELDS and stops on any other index. A null url is sent to pb.f_2.a, and toJson
 * writes the single url key.
 */
package adapter

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.g_2

object UrlHolderAdapter : a_2<SeriesEpisodeData.Logo> {
  private val RESPONSE_FIELDS = listOf("url")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): SeriesEpisodeData.Logo {
    var url: String? = null
    while (true) {
      when (reader.b2(RESPONSE_FIELDS)) {
        0 -> url = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SeriesEpisodeData.Logo(
        url = url ?: pb.f_2.a(reader, "url")
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: SeriesEpisodeData.Logo) {
    writer.G("url")
    b_2.a.toJson(writer, customScalarAdapters, value.url)
  }
}
