/*
 * Follows the same shape as SportsMatchCoverDataAdapter, but for GetSeriesQuery.Trailer. fromJson
 * reads __typename, calls reader.z(), then hands the reader to TrailerFragment; toJson writes
 * __typename and lets TrailerFragment write the rest.
 */
package app.graphql.adapter

import app.graphql.query.GetSeriesQuery
import de.ixviren.graphql.schema.fragment.TrailerFragmentImpl_ResponseAdapter

object TrailerDataAdapter : pb.a_2<GetSeriesQuery.Trailer> {
    private val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): GetSeriesQuery.Trailer {
        var typename: String? = null
        while (true) {
                  when (reader.b2(RESPONSE_NAMES)) {
                      0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment reads the same object again from its start
      reader.z()
      // trailerFragment is always decoded, whatever the typename; a missing __typename is passed
      // to pb.f_2.a only after this read.
      val trailerFragment = TrailerFragmentImpl_ResponseAdapter.TrailerFragment.fromJson(reader, customScalarAdapters)
      return GetSeriesQuery.Trailer(
              __typename = typename ?: pb.f_2.a(reader, "__typename"),
              trailerFragment = trailerFragment
      )
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: GetSeriesQuery.Trailer) {
            writer.G("__typename")
      pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        // No key is written before the fragment call, so the fragment's fields follow directly
        // after __typename.
        TrailerFragmentImpl_ResponseAdapter.TrailerFragment.toJson(writer, customScalarAdapters, value.trailerFragment)
  }
}
