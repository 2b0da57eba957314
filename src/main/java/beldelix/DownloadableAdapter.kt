/*
 * Converts the status query's Data to and from JSON; its only field, isDownloadable, goes through
 * the same pb.b_2 wrapper chain around DownloadableItemAdapter in both directions.
 */
package beldelix

import lanletra.LanletraStatusQuery.Data
import lanletra.LanletraStatusQuery.IsDownloadable

import apollo.api.e0_2

import tb.f_2
import tb.g_2

internal object DownloadableAdapter : pb.a_2<Data> {
  override fun fromJson(reader: f_2, customScalarAdapters: e0_2): Data {
    var isDownloadable: List<IsDownloadable?>? = null
    while(true) {
      // Index 0 from reader.b2 means the isDownloadable key; any other result ends the loop, and a
      // key that never appears leaves the field null.
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> isDownloadable = pb.b_2.b(
              pb.b_2.a(
                  pb.b_2.b(
                      pb.b_2.d(DownloadableItemAdapter)
                  )
              )
        ).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Data(
      isDownloadable = isDownloadable
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: Data) {
    writer.G("isDownloadable")
    pb.b_2.b(
        pb.b_2.a(
            pb.b_2.b(
                pb.b_2.d(DownloadableItemAdapter)
            )
        )
    ).toJson(writer, customScalarAdapters, value.isDownloadable)
  }

  private val RESPONSE_NAMES = listOf("isDownloadable")
}
