/*
 * Reads and writes one isDownloadable item, a String id and a Boolean, using the same pb.b_2
 * adapter per field in both directions, in RESPONSE_NAMES order.
 */
package beldelix

import lanletra.LanletraStatusQuery.IsDownloadable

import apollo.api.e0_2

import tb.f_2
import tb.g_2

internal object DownloadableItemAdapter : pb.a_2<IsDownloadable> {
  override fun fromJson(reader: f_2, customScalarAdapters: e0_2): IsDownloadable {
    var id: String? = null
    var isDownloadable2: Boolean? = null
    while(true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> id = pb.b_2.a.fromJson(reader, customScalarAdapters)
        1 -> isDownloadable2 = pb.b_2.f.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A key that never appeared leaves its local null, so the elvis passes the reader and that
    // key's name to pb.f_2.a instead.
    return IsDownloadable(
      id = id
        ?: pb.f_2.a(reader, "id"),
      isDownloadable = isDownloadable2
        ?: pb.f_2.a(reader, "isDownloadable")
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: IsDownloadable) {
    writer.G("id")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.id)
    writer.G("isDownloadable")
    pb.b_2.f.toJson(writer, customScalarAdapters, value.isDownloadable)
  }

  private val RESPONSE_NAMES = listOf("id", "isDownloadable")
}
