/*
 * Reads and writes a Branding.UrlWrapper whose only field is url. The index loop stores position 0
 * and exits on anything else. A null url after the loop goes to pb.f_2.a, and toJson emits the
 * lone url key.
 */
package adapter

import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.g_2

object UrlWrapperAdapter2 : a_2<Branding.UrlWrapper> {
  private val RESPONSE_FIELDS = listOf("url")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): Branding.UrlWrapper {
    var url: String? = null
    while (true) {
      when (reader.b2(RESPONSE_FIELDS)) {
        0 -> url = b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Branding.UrlWrapper(
        url = url ?: pb.f_2.a(reader, "url")
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: Branding.UrlWrapper) {
    writer.G("url")
    b_2.a.toJson(writer, customScalarAdapters, value.url)
  }
}
