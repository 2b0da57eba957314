/*
 * Reads and writes a livestream's single brand field for the EPG events query. The brand object
 * itself goes to ProgramNodeAdapter, wrapped by b_2.c and b_2.b.
 */
package app.data.adapter

import app.lorberio.GetEpgEventsV2Query
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object BrandAdapter2 : a_2<GetEpgEventsV2Query.Livestream> {
  private val fieldNames = listOf(
    "brand"
  )

  override fun fromJson(reader: f_2, customScalarAdapters: e0_2): GetEpgEventsV2Query.Livestream {
    var brand: GetEpgEventsV2Query.Brand? = null
    loop@ while (true) {
      // Result 0 is the index of brand in fieldNames, and any other result leaves the labeled
      // loop. A missing brand therefore yields a Livestream with a null brand.
      when (reader.b2(fieldNames)) {
        0 -> brand = b_2.b(b_2.c(ProgramNodeAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return GetEpgEventsV2Query.Livestream(
      brand = brand
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: GetEpgEventsV2Query.Livestream) {
    writer.G("brand")
    b_2.b(b_2.c(ProgramNodeAdapter, true)).toJson(writer, customScalarAdapters, value.brand)
  }
}
