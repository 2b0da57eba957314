/*
 * Reads and writes WatchNextQuery.Program, which holds its __typename plus up to five
 * type-specific parts. fromJson reads __typename, throws IllegalStateException if it is absent,
 * then tests it with pb.n_2.c against Movie, Episode, Extra, CompilationItem and SportsMatch in
 * turn. Each passing test calls reader.z() and lets that type's adapter read from the same reader;
 * each failing test leaves its part null. toJson writes __typename and then each non-null part
 * through the same adapter, in the same order.
 */
package app.graphql.adapter

import app.graphql.query.WatchNextQuery

object ContentUnionAdapter : pb.a_2<WatchNextQuery.Program> {
    private val RESPONSE_NAMES = listOf<String>(
        "__typename"
    )

    override fun fromJson(
        reader: tb.f_2,
        customScalarAdapters: pb.e0_2
    ): WatchNextQuery.Program {
        var typename_: String? = null
        var onMovie: WatchNextQuery.OnMovie? = null
        var onEpisode: WatchNextQuery.OnEpisode? = null
        var onExtra: WatchNextQuery.OnExtra? = null
        var onCompilationItem: WatchNextQuery.OnCompilationItem? = null
        var onSportsMatch: WatchNextQuery.OnSportsMatch? = null

        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename_ = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // This check has to come before the type tests, because each test takes the typename as an
        // argument.
        if (typename_ == null) {
            throw IllegalStateException("__typename was not found")
        } else {
            // The five tests are separate ifs, not an else chain, so every one is evaluated. If
            // pb.n_2.c accepts the typename for more than one name, each accepted adapter reads in
            // turn and several parts are filled.
            if (pb.n_2.c(pb.n_2.h("Movie"), customScalarAdapters.c, typename_, customScalarAdapters.d, null)) {
                reader.z()
                onMovie = MovieCoverWrapperAdapter.fromJson(reader, customScalarAdapters)
            }
            if (pb.n_2.c(pb.n_2.h("Episode"), customScalarAdapters.c, typename_, customScalarAdapters.d, null)) {
                reader.z()
                onEpisode = CoverFragmentAdapter.fromJson(reader, customScalarAdapters)
            }
            if (pb.n_2.c(pb.n_2.h("Extra"), customScalarAdapters.c, typename_, customScalarAdapters.d, null)) {
                reader.z()
                onExtra = ExtraCoverAdapter.fromJson(reader, customScalarAdapters)
            }
            if (pb.n_2.c(pb.n_2.h("CompilationItem"), customScalarAdapters.c, typename_, customScalarAdapters.d, null)) {
                reader.z()
                onCompilationItem = CompilationCoverResponseAdapter.fromJson(reader, customScalarAdapters)
            }
            if (pb.n_2.c(pb.n_2.h("SportsMatch"), customScalarAdapters.c, typename_, customScalarAdapters.d, null)) {
                reader.z()
                onSportsMatch = SportsMatchCoverWrapperAdapter.fromJson(reader, customScalarAdapters)
            }
            return WatchNextQuery.Program(typename_, onMovie, onEpisode, onExtra, onCompilationItem, onSportsMatch)
        }
    }

    override fun toJson(
        writer: tb.g_2,
        customScalarAdapters: pb.e0_2,
        value: WatchNextQuery.Program
    ) {
        writer.G("__typename")
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        // Parts that fromJson left null are skipped here, so only the adapters that read a part
        // write one.
        if (value.onMovie != null) {
            MovieCoverWrapperAdapter.toJson(writer, customScalarAdapters, value.onMovie)
        }
        if (value.onEpisode != null) {
            CoverFragmentAdapter.toJson(writer, customScalarAdapters, value.onEpisode)
        }
        if (value.onExtra != null) {
            ExtraCoverAdapter.toJson(writer, customScalarAdapters, value.onExtra)
        }
        if (value.onCompilationItem != null) {
            CompilationCoverResponseAdapter.toJson(writer, customScalarAdapters, value.onCompilationItem)
        }
        if (value.onSportsMatch != null) {
            SportsMatchCoverWrapperAdapter.toJson(writer, customScalarAdapters, value.onSportsMatch)
        }
    }
}
