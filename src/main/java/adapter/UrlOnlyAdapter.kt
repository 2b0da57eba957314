/*
 * Converts a Branding.UrlOnly with a single url field. fromJson keeps the value reported at index
 * 0 and stops on any other index, and sends a still-null url to pb.f_2.a. toJson writes back only
 * the url key.
 */
package adapter

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.g_2

object UrlOnlyAdapter : a_2<Branding.UrlOnly> {
  private val RESPONSE_FIELDS = listOf("url")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): Branding.UrlOnly {
    var url: String? = null
    while (true) {
      when (reader.b2(RESPONSE_FIELDS)) {
        0 -> url = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Branding.UrlOnly(
        url = url ?: pb.f_2.a(reader, "url")
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: Branding.UrlOnly) {
    writer.G("url")
    b_2.a.toJson(writer, customScalarAdapters, value.url)
  }
}
