/*
 * Reads and writes the HighlightLaneAsset of SingleBlockQuery, a value whose Series, Movie or
 * Compilation part is filled according to its __typename. fromJson first scans for __typename. It
 * then tests the typename against each of the three type names with pb.n_2.c and, on a match,
 * reads the object again with that part's adapter. toJson writes __typename and then writes each
 * part that is not null into the same object.
 */
package app.graphql.adapter

import app.graphql.query.SingleBlockQuery.CompilationHighlight
import app.graphql.query.SingleBlockQuery.HighlightLaneAsset
import app.graphql.query.SingleBlockQuery.MovieHighlight
import app.graphql.query.SingleBlockQuery.SeriesHighlight

object ContentItemAdapter7 : pb.a_2<HighlightLaneAsset> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): HighlightLaneAsset {
    var __typename: String? = null
    var series: SeriesHighlight? = null
    var movie: MovieHighlight? = null
    var compilation: CompilationHighlight? = null
    loop@ while (true) {
      when (reader.b2(RESPONSE_NAMES)) {
        0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A missing __typename fails at once with an IllegalStateException from check, because all
    // three type tests below need a non-null typename.
    check(__typename != null) {
      "__typename was not found"
    }
    // Each type condition re-reads the object when the typename matches.
    if (pb.n_2.c(pb.n_2.h("Series"), customScalarAdapters.c, __typename,
      customScalarAdapters.d, null)) {
      reader.z()
      // Series goes to BookmarkableAdapter, Movie to BookmarkStateAdapter and Compilation to
      // WatchNextAdapter2. The three tests are independent, so every test that passes sets its
      // part, and no part is set when none passes.
      series = BookmarkableAdapter.fromJson(reader, customScalarAdapters)
    }

    if (pb.n_2.c(pb.n_2.h("Movie"), customScalarAdapters.c, __typename,
      customScalarAdapters.d, null)) {
      reader.z()
      movie = BookmarkStateAdapter.fromJson(reader, customScalarAdapters)
    }

    if (pb.n_2.c(pb.n_2.h("Compilation"), customScalarAdapters.c, __typename,
      customScalarAdapters.d, null)) {
      reader.z()
      compilation = WatchNextAdapter2.fromJson(reader, customScalarAdapters)
    }

    return HighlightLaneAsset(
        __typename = __typename,
        series = series,
        movie = movie,
        compilation = compilation
    )
  }

  override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2,
      value: HighlightLaneAsset) {
    writer.G("__typename")
    pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    // Parts left null are skipped, so a value read with no matching type writes only __typename.
    if (value.series != null) {
      BookmarkableAdapter.toJson(writer, customScalarAdapters, value.series)
    }

    if (value.movie != null) {
      BookmarkStateAdapter.toJson(writer, customScalarAdapters, value.movie)
    }

    if (value.compilation != null) {
      WatchNextAdapter2.toJson(writer, customScalarAdapters, value.compilation)
    }
  }
}
