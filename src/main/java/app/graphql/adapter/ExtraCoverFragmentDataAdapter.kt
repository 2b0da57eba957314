/*
 * Converts between a field stream and GetPrimetimeEpgEventsQuery.OnExtra, which pairs "__typename"
 * with an extra-cover fragment. fromJson reads the typename, calls reader.z(), then has the
 * generated ExtraCoverFragment adapter parse from the same reader. toJson writes the typename and
 * then delegates the fragment.
 */
package app.graphql.adapter

import app.graphql.query.GetPrimetimeEpgEventsQuery
import de.ixviren.graphql.schema.fragment.ExtraCoverFragment
import de.ixviren.graphql.schema.fragment.ExtraCoverFragmentImpl_ResponseAdapter

object ExtraCoverFragmentDataAdapter : pb.a_2<GetPrimetimeEpgEventsQuery.OnExtra> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): GetPrimetimeEpgEventsQuery.OnExtra {
    var typename: String? = null
    while(true) {
      when(reader.b2(RESPONSE_NAMES)) {
        0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Sits between the typename loop and the fragment parse, the same order as the age-rating
    // adapter.
    reader.z()
    val extraCoverFragment: ExtraCoverFragment = ExtraCoverFragmentImpl_ResponseAdapter.ExtraCoverFragment.fromJson(reader, customScalarAdapters)
    // The property is named __typename here, unlike typename in the age-rating item.
    return GetPrimetimeEpgEventsQuery.OnExtra(
      __typename = typename ?: pb.f_2.a(reader, "__typename"),
      extraCoverFragment = extraCoverFragment
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: GetPrimetimeEpgEventsQuery.OnExtra
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    ExtraCoverFragmentImpl_ResponseAdapter.ExtraCoverFragment.toJson(writer, customScalarAdapters, value.extraCoverFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
