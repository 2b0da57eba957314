/*
 * Decodes a GetPrimetimeEpgEventsQuery.Program whose content depends on its __typename. The loop
 * reads only __typename, and six separate checks then decide whether to read the object again with
 * one fragment adapter each. Every matching fragment fills its own slot in the Program. toJson
 * writes __typename and then appends the fields of every non-null fragment in the same fixed
 * order. Because the checks are independent, one object can fill more than one fragment if several
 * checks succeed.
 */
package app.graphql.adapter

import app.graphql.query.GetPrimetimeEpgEventsQuery
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.n_2
import tb.f_2
import tb.g_2

object SearchItemAdapter : a_2<GetPrimetimeEpgEventsQuery.Program> {
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): GetPrimetimeEpgEventsQuery.Program {
        var __typename: String? = null

        while (true) {
            when (reader.b2(FIELD_NAMES)) {
                0 -> __typename = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Unlike the other required fields in these adapters, a missing __typename throws
        // IllegalStateException here. The fragment checks below each take it as an argument.
        if (__typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        // Each inline fragment is read only when the typename matches; the reader is rewound first
        var _v_onEpgEntry: GetPrimetimeEpgEventsQuery.OnEpgEntry? = null
        // When the check returns false, _v_onEpgEntry stays null and this fragment's adapter is
        // never called.
        if (n_2.c(n_2.h("EpgEntry"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.z()
            _v_onEpgEntry = EpgFragmentAdapter.fromJson(reader, customScalarAdapters)
        }

        var _v_onMovie: GetPrimetimeEpgEventsQuery.OnMovie? = null
        // Every block has the same shape. Adding a fragment needs a new check here, a new Program
        // slot and a matching branch in toJson.
        if (n_2.c(n_2.h("Movie"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.z()
            _v_onMovie = MovieCoverAdapter.fromJson(reader, customScalarAdapters)
        }

        var _v_onEpisode: GetPrimetimeEpgEventsQuery.OnEpisode? = null
        if (n_2.c(n_2.h("Episode"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.z()
            _v_onEpisode = EpisodeCoverFragmentAdapter.fromJson(reader, customScalarAdapters)
        }

        var _v_onExtra: GetPrimetimeEpgEventsQuery.OnExtra? = null
        if (n_2.c(n_2.h("Extra"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.z()
            _v_onExtra = ExtraCoverFragmentDataAdapter.fromJson(reader, customScalarAdapters)
        }

        var _v_onCompilationItem: GetPrimetimeEpgEventsQuery.OnCompilationItem? = null
        if (n_2.c(n_2.h("CompilationItem"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.z()
            _v_onCompilationItem = CompilationItemCoverAdapter.fromJson(reader, customScalarAdapters)
        }

        var _v_onSportsMatch: GetPrimetimeEpgEventsQuery.OnSportsMatch? = null
        if (n_2.c(n_2.h("SportsMatch"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
            reader.z()
            _v_onSportsMatch = SportsMatchCoverDataAdapter.fromJson(reader, customScalarAdapters)
        }
        // Each on* slot is non-null only when its check above succeeded, and the rest stay null.
        return GetPrimetimeEpgEventsQuery.Program(
            __typename = __typename,
            onEpgEntry = _v_onEpgEntry,
            onMovie = _v_onMovie,
            onEpisode = _v_onEpisode,
            onExtra = _v_onExtra,
            onCompilationItem = _v_onCompilationItem,
            onSportsMatch = _v_onSportsMatch
        )
    }

    /**
     * Fragment fields are appended after __typename in the same order fromJson checks them, and
     * null fragments write nothing.
     */
    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: GetPrimetimeEpgEventsQuery.Program) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        if (value.onEpgEntry != null) {
            EpgFragmentAdapter.toJson(writer, customScalarAdapters, value.onEpgEntry)
        }
        if (value.onMovie != null) {
            MovieCoverAdapter.toJson(writer, customScalarAdapters, value.onMovie)
        }
        if (value.onEpisode != null) {
            EpisodeCoverFragmentAdapter.toJson(writer, customScalarAdapters, value.onEpisode)
        }
        if (value.onExtra != null) {
            ExtraCoverFragmentDataAdapter.toJson(writer, customScalarAdapters, value.onExtra)
        }
        if (value.onCompilationItem != null) {
            CompilationItemCoverAdapter.toJson(writer, customScalarAdapters, value.onCompilationItem)
        }
        if (value.onSportsMatch != null) {
            SportsMatchCoverDataAdapter.toJson(writer, customScalarAdapters, value.onSportsMatch)
        }
    }

    /**
     * Holds only "__typename". The fragment fields are read by the adapters called above, not by
     * this loop.
     */
    private val FIELD_NAMES = listOf("__typename")
}
