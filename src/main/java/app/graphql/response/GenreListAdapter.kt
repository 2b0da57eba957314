/*
 * Reads and writes OnSeries, whose only field is a required genres list. Unlike the sibling
 * adapters, it reads no __typename and never calls reader.z().
 */
package app.graphql.response

import app.graphql.response.AssetParentFragment.OnSeries

object GenreListAdapter : pb.a_2<OnSeries> {
  private val RESPONSE_NAMES = listOf("genres")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): OnSeries {
    var genres: List<AssetParentFragment.Genre?>? = null
    while(true) {
      when (reader.b2(RESPONSE_NAMES)) {
        // Elements are wrapped in pb.b_2.b and typed Genre?, so single entries may be null while
        // the list itself is checked as required below.
        0 -> genres =
            pb.b_2.a(pb.b_2.b(pb.b_2.c(NodeTypenameAdapter, true))).fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    genres.let {
      if(it == null) {
        pb.f_2.a(reader, "genres")
      }
    }
    return OnSeries(genres!!)
  }

  override fun toJson(
    writer: tb.g_2,
    customScalarAdapters: pb.e0_2,
    value: OnSeries,
  ) {
    writer.G("genres")
    pb.b_2.a(pb.b_2.b(pb.b_2.c(NodeTypenameAdapter, true)))
        .toJson(writer, customScalarAdapters, value.genres)
  }
}
