/*
 * Converts MultiPlanProductFragment.Benefits to and from JSON. It has a headline, parsed by
 * TypedTextRecordAdapter, and a list of items, each element parsed by InfoAdapter. Only items is
 * checked after the loop, so a missing headline stays null while a missing items list is reported.
 */
package app.graphql.fragment

import app.graphql.fragment.MultiPlanProductFragment.Item as Info
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import tb.f_2
import tb.g_2

object HeadlineItemsAdapter : a_2<MultiPlanProductFragment.Benefits> {
  private val RESPONSE_NAMES = listOf("headline", "items")

  override fun fromJson(reader: f_2, customScalarAdapters: e0_2):
      MultiPlanProductFragment.Benefits {
    var headline: MultiPlanProductFragment.Headline1? = null
    var items: List<Info>? = null

    loop@ while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> headline = b_2.b(b_2.c(TypedTextRecordAdapter, true)).fromJson(reader,
            customScalarAdapters)
        1 -> items = b_2.a(b_2.c(InfoAdapter, false)).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    if (items == null) {
      pb.f_2.a(reader, "items")
    }
    return MultiPlanProductFragment.Benefits(
      headline = headline,
      items = items,
    )
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: e0_2,
    value: MultiPlanProductFragment.Benefits
  ) {
    writer.G("headline")
    // Reading and writing use the same adapter chains for each field, so a change to one side must
    // be matched on the other.
    b_2.b(b_2.c(TypedTextRecordAdapter, true)).toJson(writer, customScalarAdapters, value.headline)

    writer.G("items")
    b_2.a(b_2.c(InfoAdapter, false)).toJson(writer, customScalarAdapters, value.items)
  }
}
