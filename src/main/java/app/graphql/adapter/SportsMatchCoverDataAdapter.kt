/*
 * Builds GetPrimetimeEpgEventsQuery.OnSportsMatch from a __typename and the fields of
 * SportsMatchCoverFragment. fromJson reads __typename in its loop, calls reader.z(), then lets the
 * fragment adapter read. toJson writes __typename, then lets the fragment adapter write its own
 * keys into the same object.
 */
package app.graphql.adapter

import app.graphql.query.GetPrimetimeEpgEventsQuery
import de.ixviren.graphql.schema.fragment.SportsMatchCoverFragmentImpl_ResponseAdapter

object SportsMatchCoverDataAdapter : pb.a_2<GetPrimetimeEpgEventsQuery.OnSportsMatch> {
    private val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): GetPrimetimeEpgEventsQuery.OnSportsMatch {
        var typename: String? = null
        while (true) {
                  when (reader.b2(RESPONSE_NAMES)) {
                      0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start
      reader.z()
      // Unlike in NodeAdapter, no type check comes first: the fragment is decoded after the loop
      // whatever the typename is.
      val sportsMatchCoverFragment = SportsMatchCoverFragmentImpl_ResponseAdapter.SportsMatchCoverFragment.fromJson(reader, customScalarAdapters)
      return GetPrimetimeEpgEventsQuery.OnSportsMatch(
              __typename = typename ?: pb.f_2.a(reader, "__typename"),
              sportsMatchCoverFragment = sportsMatchCoverFragment
      )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: GetPrimetimeEpgEventsQuery.OnSportsMatch) {
            writer.G("__typename")
      pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        SportsMatchCoverFragmentImpl_ResponseAdapter.SportsMatchCoverFragment.toJson(writer, customScalarAdapters, value.sportsMatchCoverFragment)
  }
}
