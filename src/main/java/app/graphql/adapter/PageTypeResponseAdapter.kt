/*
 * Reads and writes a Page whose content depends on its __typename. fromJson reads __typename
 * first, then tests it against SeriesPage, MoviePage and CompilationPage with pb.n_2.c. On each
 * match it calls reader.z() and lets that page's adapter read the object. toJson writes __typename
 * and then every non-null page part flat into the same object.
 */
package app.graphql.adapter

import app.graphql.query.FullFeaturedViewState.OnCompilationPage
import app.graphql.query.FullFeaturedViewState.OnMoviePage
import app.graphql.query.FullFeaturedViewState.OnSeriesPage
import app.graphql.query.FullFeaturedViewState.Page

object PageTypeResponseAdapter : pb.a_2<Page> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: tb.f_2, customScalarAdapters: pb.e0_2): Page {
        var __typename: String? = null
        while(true) {
            when(reader.b2(RESPONSE_NAMES)) {
                0 -> __typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing __typename fails at once with IllegalStateException, before any page adapter
        // runs, because the type name is needed to choose them.
        if(__typename == null) throw IllegalStateException("__typename was not found")
        // each matching type condition reads the same object again from its start
        var onSeriesPage: OnSeriesPage? = null
        // The three checks are independent rather than else-if, so more than one page part can be
        // filled if pb.n_2.c accepts several names. A name that none of them accept leaves all
        // three parts null.
        if(pb.n_2.c(pb.n_2.h("SeriesPage"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.z()
            onSeriesPage = SeriesDataAdapter.fromJson(reader, customScalarAdapters)
        }
        var onMoviePage: OnMoviePage? = null
        if(pb.n_2.c(pb.n_2.h("MoviePage"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.z()
            onMoviePage = MovieWrapperAdapter.fromJson(reader, customScalarAdapters)
        }
        var onCompilationPage: OnCompilationPage? = null
        if(pb.n_2.c(pb.n_2.h("CompilationPage"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.z()
            onCompilationPage = CompilationAdapter.fromJson(reader, customScalarAdapters)
        }
        // For example, a __typename matched only by the MoviePage check gives Page(__typename,
        // null, movie, null).
        return Page(__typename, onSeriesPage, onMoviePage, onCompilationPage)
    }

    override fun toJson(writer: tb.g_2, customScalarAdapters: pb.e0_2, value: Page) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        // Page parts are written without a key of their own, so their fields sit next to
        // __typename in one object, the same shape fromJson reads them from.
        if(value.onSeriesPage != null) {
            SeriesDataAdapter.toJson(writer, customScalarAdapters, value.onSeriesPage)
        }

        if(value.onMoviePage != null) {
            MovieWrapperAdapter.toJson(writer, customScalarAdapters, value.onMoviePage)
        }

        if(value.onCompilationPage != null) {
            CompilationAdapter.toJson(writer, customScalarAdapters, value.onCompilationPage)
        }

    }
}
