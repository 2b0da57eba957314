/*
 * Reads an Asset whose content depends on its type name. __typename is read first, and the movie
 * watch-next fragment is parsed from the same reader only when n_2.c accepts that name against
 * "Movie". toJson writes the type name and then the fragment's fields only if a fragment was
 * stored, so any other asset carries just its type name.
 */
package app.graphql.adapter

import app.graphql.query.GetMovieWatchNextQuery
import de.ixviren.graphql.schema.fragment.MovieWatchNextFragment
import de.ixviren.graphql.schema.fragment.MovieWatchNextFragmentImpl_ResponseAdapter
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.n_2
import tb.f_2
import tb.g_2

object MovieWatchNextAdapter : a_2<GetMovieWatchNextQuery.Asset> {
   private val responseNames = listOf("__typename")

   override fun fromJson(reader: f_2, customScalarAdapters: e0_2): GetMovieWatchNextQuery.Asset {
      var movieWatchNextFragment: MovieWatchNextFragment? = null
      var typename: String? = null

      while (true) {
         when (reader.b2(responseNames)) {
            0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
            else -> break
         }
      }
      // The fragment decision needs the type name. Without it, parsing stops here with a message
      // naming the field.
      val typename_ = typename ?: throw IllegalStateException("__typename was not found")

      if (n_2.c(
            n_2.h("Movie"),
            customScalarAdapters.c,
            typename_,
            customScalarAdapters.d,
            null
         )
      ) {
         // reader.z() runs only inside this branch, just before the fragment adapter reads. When
         // the check fails, movieWatchNextFragment stays null.
         reader.z()
         movieWatchNextFragment = MovieWatchNextFragmentImpl_ResponseAdapter.MovieWatchNextFragment.fromJson(reader, customScalarAdapters)
      }
      return GetMovieWatchNextQuery.Asset(
         __typename = typename_,
         movieWatchNextFragment = movieWatchNextFragment
      )
   }

   override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: GetMovieWatchNextQuery.Asset) {
      writer.G("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // A null fragment adds nothing after __typename.
      if (value.movieWatchNextFragment != null) {
         MovieWatchNextFragmentImpl_ResponseAdapter.MovieWatchNextFragment.toJson(writer, customScalarAdapters, value.movieWatchNextFragment)
      }
   }
}
