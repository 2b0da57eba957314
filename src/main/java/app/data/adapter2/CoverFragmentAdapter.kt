/*
 * Reads and writes one highlight entry, which may be a sport, series, movie or compilation.
 * fromJson reads __typename first, then runs the n_2.c check for each of the four type names and,
 * when a check passes, reads the matching fragment from the same reader. Fragments whose check
 * fails stay null. toJson writes __typename and then each non-null fragment into one flat object.
 * HighlightsAdapter applies this adapter to every element of its highlights list.
 */
package app.data.adapter2

import app.sellelio.highlights.DetailsHighlightsTabQuery
import de.ixviren.graphql.schema.fragment.CompilationCoverFragment
import de.ixviren.graphql.schema.fragment.CompilationCoverFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.MovieCoverFragment
import de.ixviren.graphql.schema.fragment.MovieCoverFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.SeriesCoverFragment
import de.ixviren.graphql.schema.fragment.SeriesCoverFragmentImpl_ResponseAdapter
import de.ixviren.graphql.schema.fragment.SportFragment
import de.ixviren.graphql.schema.fragment.SportFragmentImpl_ResponseAdapter
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.n_2
import tb.f_2
import tb.g_2

object CoverFragmentAdapter : a_2<DetailsHighlightsTabQuery.Highlight> {
    override fun fromJson(
      reader: f_2,
      customScalarAdapters: e0_2
    ): DetailsHighlightsTabQuery.Highlight {
      var typename: String? = null
      while (true) {
        when (reader.b2(RESPONSE_NAMES)) {
          0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException when the field was never seen, because every check below
      // needs the type name.
      checkNotNull(typename) { "__typename was not found" }
      // each fragment is read only when the typename matches, after rewinding the reader
      var sportFragment: SportFragment? = null
      // The four checks are independent rather than an else-if chain, so each passing check reads
      // the entry again, and more than one fragment can be set if n_2.c accepts the name for
      // several types. customScalarAdapters.c and .d go into every check, so the result can depend
      // on them as well as on typename.
      if (n_2.c(n_2.h("Sport"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
        reader.z()
        sportFragment = SportFragmentImpl_ResponseAdapter.SportFragment.fromJson(reader, customScalarAdapters)
      }
      var seriesCoverFragment: SeriesCoverFragment? = null
      if (n_2.c(n_2.h("Series"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
        reader.z()
        seriesCoverFragment = SeriesCoverFragmentImpl_ResponseAdapter.SeriesCoverFragment.fromJson(reader, customScalarAdapters)
      }
      var movieCoverFragment: MovieCoverFragment? = null
      if (n_2.c(n_2.h("Movie"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
        reader.z()
        movieCoverFragment = MovieCoverFragmentImpl_ResponseAdapter.MovieCoverFragment.fromJson(reader, customScalarAdapters)
      }
      var compilationCoverFragment: CompilationCoverFragment? = null
      if (n_2.c(n_2.h("Compilation"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
        reader.z()
        compilationCoverFragment = CompilationCoverFragmentImpl_ResponseAdapter.CompilationCoverFragment.fromJson(reader, customScalarAdapters)
      }
      // __typename is kept even when no check passed, and in that case all four fragment fields
      // are null.
      return DetailsHighlightsTabQuery.Highlight(
        __typename = typename,
        sportFragment = sportFragment,
        seriesCoverFragment = seriesCoverFragment,
        movieCoverFragment = movieCoverFragment,
        compilationCoverFragment = compilationCoverFragment,
      )
    }

    override fun toJson(
      writer: g_2,
      customScalarAdapters: e0_2,
      value: DetailsHighlightsTabQuery.Highlight
    ) {
      writer.G("__typename")
      b_2.a.toJson(writer, customScalarAdapters, value.__typename)
      // Each fragment adapter writes its fields inline after __typename, in the order Sport,
      // Series, Movie, Compilation, which is the same order fromJson reads them.
      if (value.sportFragment != null) {
        SportFragmentImpl_ResponseAdapter.SportFragment.toJson(writer, customScalarAdapters, value.sportFragment)
      }
      if (value.seriesCoverFragment != null) {
        SeriesCoverFragmentImpl_ResponseAdapter.SeriesCoverFragment.toJson(writer, customScalarAdapters, value.seriesCoverFragment)
      }
      if (value.movieCoverFragment != null) {
        MovieCoverFragmentImpl_ResponseAdapter.MovieCoverFragment.toJson(writer, customScalarAdapters, value.movieCoverFragment)
      }
      if (value.compilationCoverFragment != null) {
        CompilationCoverFragmentImpl_ResponseAdapter.CompilationCoverFragment.toJson(writer, customScalarAdapters, value.compilationCoverFragment)
      }
    }

    private val RESPONSE_NAMES : kotlin.collections.List<String> = listOf(
      "__typename"
    )
  }
