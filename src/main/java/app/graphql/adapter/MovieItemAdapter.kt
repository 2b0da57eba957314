/*
 * Parses a MovieAsset in two passes: first a loop over __typename, then reader.z() and
 * AssetAdapter2 on the same reader, but only for a typename accepted by the n_2.c check. toJson
 * writes __typename, and writes the movie fields only when movie is non-null.
 */
package app.graphql.adapter

import app.graphql.query.SingleBlockQuery.MovieAsset
import app.graphql.query.SingleBlockQuery.MovieData
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.n_2
import tb.f_2
import tb.g_2

object MovieItemAdapter : a_2<MovieAsset> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: f_2, customScalarAdapters: e0_2): MovieAsset {
    var typename: String? = null
    var movie: MovieData? = null

    while (reader.b2(RESPONSE_NAMES) == 0) {
      typename = b_2.a.fromJson(reader, customScalarAdapters)
    }

    // A null typename throws here directly, unlike AgeRatingAdapter3, which passes it to pb.f_2.a;
    // the type check below needs a non-null value.
    if (typename == null) throw IllegalStateException("__typename was not found")

    // the movie fields are only read when the type condition "Movie" holds
    if (n_2.c(n_2.h("Movie"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
      reader.z()
      movie = AssetAdapter2.fromJson(reader, customScalarAdapters)
    }

    return MovieAsset(
      typename = typename,
      movie = movie,
    )
  }

  override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: MovieAsset) {
    writer.G("__typename")
    b_2.a.toJson(writer, customScalarAdapters, value.typename)
    if (value.movie != null) {
      AssetAdapter2.toJson(writer, customScalarAdapters, value.movie)
    }
  }
}
