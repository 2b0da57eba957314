/*
 * Builds SportsCompetitionQuery.SportsCompetition from one JSON object in two passes. The first
 * pass picks out __typename only. After reader.z(), SportsCompetitionFragmentImpl_ResponseAdapter
 * parses the whole object into a fragment. toJson reverses this by writing __typename and then the
 * fragment's own fields. Adding a field to RESPONSE_NAMES only changes the first pass.
 */
package app.graphql.adapter

import de.ixviren.graphql.schema.fragment.SportsCompetitionFragmentImpl_ResponseAdapter
import app.graphql.query.SportsCompetitionQuery

object SportsCompetitionWrapperAdapter : pb.a_2<SportsCompetitionQuery.SportsCompetition> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2):
      SportsCompetitionQuery.SportsCompetition {
    var __typename: String? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // rewind so the fragment adapter reads the same object again
    reader.z()
    // The fragment is kept whole in sportsCompetitionFragment rather than copied into the
    // wrapper's own fields.
    val sportsCompetitionFragment =
        SportsCompetitionFragmentImpl_ResponseAdapter.SportsCompetitionFragment.fromJson(reader,
        customScalarAdapters)
    return SportsCompetitionQuery.SportsCompetition(
        __typename = __typename ?: pb.f_2.a(reader, "__typename"),
        sportsCompetitionFragment = sportsCompetitionFragment
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: SportsCompetitionQuery.SportsCompetition
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    // No new object is started before this call, so the fragment's fields land at the same level
    // as __typename.
    SportsCompetitionFragmentImpl_ResponseAdapter.SportsCompetitionFragment.toJson(writer,
        customScalarAdapters, value.sportsCompetitionFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
