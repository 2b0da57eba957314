/*
 * Decodes one item of the EPG events query from the same reader in two passes. The first pass
 * reads the __typename and livestream fields. After reader.z(), the second pass reads the whole
 * EpgEvent2 fragment, and the three parts are combined into an Item. BrandAdapter2 handles the
 * livestream. toJson writes both fields, then writes the fragment into the same object without a
 * key of its own.
 */
package app.data.adapter

import app.lorberio.GetEpgEventsV2Query
import app.epg.EpgEvent2FragmentAdapter
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object LivestreamAdapter2 : a_2<GetEpgEventsV2Query.Item> {
  private val fieldNames = listOf(
    "__typename",
    "livestream"
  )

  override fun fromJson(reader: f_2, customScalarAdapters: e0_2): GetEpgEventsV2Query.Item {
    var typename: String? = null
    var livestream: GetEpgEventsV2Query.Livestream? = null
    while (true) {
      when (reader.b2(fieldNames)) {
        0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
        1 -> livestream = b_2.b(b_2.d(BrandAdapter2)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.z()
    val epgEvent2Fragment = EpgEvent2FragmentAdapter.fromJson(reader, customScalarAdapters)

    // A missing __typename is not left null. Its value comes from pb.f_2.a, which is given the
    // reader and the field name.
    return GetEpgEventsV2Query.Item(
      __typename = typename ?: pb.f_2.a(reader, "__typename"),
      livestream = livestream,
      epgEvent2Fragment = epgEvent2Fragment
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: GetEpgEventsV2Query.Item) {
    writer.G("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    writer.G("livestream")
    b_2.b(b_2.d(BrandAdapter2)).toJson(writer, customScalarAdapters, value.livestream)
    EpgEvent2FragmentAdapter.toJson(writer, customScalarAdapters, value.epgEvent2Fragment)
  }
}
