/*
 * Converts PageQuery.Page to and from JSON. fromJson scans the object for __typename and throws if
 * it is absent. It then tests that name against five n_2.c conditions, filling series, movie,
 * compilation, compilationItem or episode through the matching adapter. A sixth case,
 * WatchAssistantSelectionPage, is read inline with its own loop. toJson writes __typename and then
 * every variant that is non-null.
 */
package app.graphql.adapter

import app.graphql.query.PageQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.n_2
import tb.f_2
import tb.g_2

/**
 * Reads PageQuery.Page as one of five page variants chosen by __typename. Every variant field
 * stays null unless its condition holds.
 */
object PageTypeAdapter : a_2<PageQuery.Page> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): PageQuery.Page {
        var __typename: String? = null
        var series: PageQuery.SeriesResult? = null
        var movie: PageQuery.MovieData? = null
        var compilation: PageQuery.CompilationResult? = null
        var compilationItem: PageQuery.CompilationItemResult? = null
        var episode: PageQuery.EpisodeResult? = null
        while(true) {
          when (reader.b2(RESPONSE_NAMES)) {
            0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        val typename = __typename
        // The typename drives every variant check below, so a missing one ends the read with an
        // IllegalStateException.
        if (typename == null) {
          throw IllegalStateException("__typename was not found")
        }
        // Each page variant is read from the rewound object only when the typename matches
        if (n_2.c(n_2.h("SeriesPage"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
          reader.z()
          series = SeriesAdapter.fromJson(reader, customScalarAdapters)
        }
        if (n_2.c(n_2.h("MoviePage"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
          reader.z()
          movie = MovieAdapter.fromJson(reader, customScalarAdapters)
        }
        if (n_2.c(n_2.h("CompilationPage"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
          reader.z()
          compilation = CompilationAdapter4.fromJson(reader, customScalarAdapters)
        }
        if (n_2.c(n_2.h("CompilationItemPage"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
          reader.z()
          compilationItem = CompilationItemAdapter2.fromJson(reader, customScalarAdapters)
        }
        // These are separate ifs, so more than one variant can be filled when more than one check
        // passes.
        if (n_2.c(n_2.h("EpisodePage"), customScalarAdapters.c, typename, customScalarAdapters.d, null)) {
          reader.z()
          episode = EpisodeFragmentAdapter.fromJson(reader, customScalarAdapters)
        }
        var watchAssistantSelection: PageQuery.WatchAssistantSelectionResult? = null
        // This variant is chosen by exact string equality, not through n_2.c, so
        // customScalarAdapters plays no part and only the literal name matches.
        if (typename == "WatchAssistantSelectionPage") {
          reader.z()
          var path: String? = null
          while (true) {
            // RESPONSE_NAMES + "path" is the list ["__typename", "path"]. Branch 0 reads
            // __typename again and discards it, since typename already holds it, while branch 1
            // stores path. Any other result ends the loop.
            when (reader.b2(RESPONSE_NAMES + "path")) {
              0 -> b_2.a.fromJson(reader, customScalarAdapters)
              1 -> path = b_2.a.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // A missing path throws IllegalStateException rather than staying null, so
          // WatchAssistantSelectionResult always receives a non-null path.
          watchAssistantSelection = PageQuery.WatchAssistantSelectionResult(path ?: throw IllegalStateException("path was not found"))
        }
        return PageQuery.Page(typename, series, movie, compilation, compilationItem, episode, watchAssistantSelection)
    }

    override fun toJson(writer: g_2, customScalarAdapters: e0_2, `value`: PageQuery.Page) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        if (value.series != null) {
          SeriesAdapter.toJson(writer, customScalarAdapters, value.series)
        }
        if (value.movie != null) {
          MovieAdapter.toJson(writer, customScalarAdapters, value.movie)
        }
        if (value.compilation != null) {
          CompilationAdapter4.toJson(writer, customScalarAdapters, value.compilation)
        }
        if (value.compilationItem != null) {
          CompilationItemAdapter2.toJson(writer, customScalarAdapters, value.compilationItem)
        }
        if (value.episode != null) {
          EpisodeFragmentAdapter.toJson(writer, customScalarAdapters, value.episode)
        }
        // Only path is written for this variant, because its __typename was already written above.
        if (value.watchAssistantSelection != null) {
          writer.G("path")
          b_2.a.toJson(writer, customScalarAdapters, value.watchAssistantSelection.path)
        }
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )
}
