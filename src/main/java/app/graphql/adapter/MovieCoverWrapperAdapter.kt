/*
 * Reads WatchNextQuery.OnMovie as a __typename plus a MovieCoverFragment built from the same JSON
 * object. fromJson first scans for __typename, then calls reader.z(), then passes the reader to
 * the fragment adapter, so the fragment read must come after z(). toJson writes __typename and
 * then lets the fragment adapter write its own fields next to it.
 */
package app.graphql.adapter

import de.ixviren.graphql.schema.fragment.MovieCoverFragmentImpl_ResponseAdapter
import app.graphql.query.WatchNextQuery

object MovieCoverWrapperAdapter : pb.a_2<WatchNextQuery.OnMovie> {
  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): WatchNextQuery.OnMovie {
    var __typename: String? = null
    while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // rewind so the fragment adapter reads the same object again
    reader.z()
    val movieCoverFragment =
        MovieCoverFragmentImpl_ResponseAdapter.MovieCoverFragment.fromJson(reader,
        customScalarAdapters)
    return WatchNextQuery.OnMovie(
        __typename = __typename ?: pb.f_2.a(reader, "__typename"),
        movieCoverFragment = movieCoverFragment
    )
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: WatchNextQuery.OnMovie
  ) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    MovieCoverFragmentImpl_ResponseAdapter.MovieCoverFragment.toJson(writer, customScalarAdapters,
        value.movieCoverFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
