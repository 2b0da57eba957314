/*
 * Reads and writes an asset by first collecting `__typename`, throwing if none was found, then
 * running ten checks; each one that passes calls reader.z() and then one case adapter. Nine checks
 * each name one type. The remaining one sits between Clip and Series, is built with pb.n_2.i and
 * needs no type name. Every result fills a nullable field of BlockGridQuery.Asset, and toJson
 * writes `__typename` and then each non-null field in the same order that the checks run.
 */
package app.content.adapters

import app.blockgrid.BlockGridQuery
import app.graphql.response.CompilationFragment
import app.graphql.response.ContentDetailsAdapter
import app.graphql.response.SeriesFragment
import app.graphql.response.SportsMatchFragmentAdapter2
import app.graphql.response.TitleAdapter
import app.graphql.response.AssetRestrictionFragmentOnAsset
import apollo.api.e0_2

/** Adapts an asset: its `__typename`, then every inline fragment or fragment whose condition
 matches, each read again from the start of the same object. */
object ContentItemDetailsAdapter : pb.a_2<BlockGridQuery.Asset> {
    private const val __TYPENAME = "__typename"
    override fun fromJson(reader: tb.f_2, customScalarAdapters: e0_2): BlockGridQuery.Asset {
        var typename: String? = null

        // Each result 0 replaces typename, so if `__typename` repeats, the last value wins; any
        // other result stops the loop.
        while (true) {
            when (reader.b2(RESPONSE_NAMES)) {
                0 -> typename = pb.b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Because of this throw, no case adapter runs for an object without a type name, and the
        // Asset returned always carries a non-null __typename.
        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        // The checks are separate `if`s rather than an `else` chain, so every one is evaluated for
        // each object and several fields can end up set together.
        var onPlaylist: BlockGridQuery.OnPlaylist? = null

        // Each type check passes a one-name list from pb.n_2.h, the two customScalarAdapters
        // fields and typename; adding a case means copying one of these blocks and adding the
        // matching field, constructor argument and toJson branch.
        if (pb.n_2.c(
                pb.n_2.h(
                    "Playlist"
                ),
                customScalarAdapters.c,
                typename,
                customScalarAdapters.d,
                null
            )
        ) {
            // reader.z() is called inside each passing branch, right before its adapter, so it
            // runs once per passed check rather than once overall.
            reader.z()
            onPlaylist = PlaylistEntryAdapter.fromJson(reader, customScalarAdapters)
        }

        var onCompilationItem: BlockGridQuery.OnCompilationItem? = null

        if (pb.n_2.c(
                pb.n_2.h(
                    "CompilationItem"
                ),
                customScalarAdapters.c,
                typename,
                customScalarAdapters.d,
                null
            )
        ) {
            reader.z()
            onCompilationItem = ResumableItemAdapter.fromJson(reader, customScalarAdapters)
        }

        var onSportsMatch: BlockGridQuery.OnSportsMatch? = null

        if (pb.n_2.c(
                pb.n_2.h(
                    "SportsMatch"
                ),
                customScalarAdapters.c,
                typename,
                customScalarAdapters.d,
                null
            )
        ) {
            reader.z()
            onSportsMatch = ResumePositionAdapter.fromJson(reader, customScalarAdapters)
        }

        var onMovie: BlockGridQuery.OnMovie? = null

        if (pb.n_2.c(
                pb.n_2.h(
                    "Movie"
                ),
                customScalarAdapters.c,
                typename,
                customScalarAdapters.d,
                null
            )
        ) {
            reader.z()
            onMovie = ResumableMovieAdapter.fromJson(reader, customScalarAdapters)
        }

        var onExtra: BlockGridQuery.OnExtra? = null

        if (pb.n_2.c(
                pb.n_2.h(
                    "Extra"
                ),
                customScalarAdapters.c,
                typename,
                customScalarAdapters.d,
                null
            )
        ) {
            reader.z()
            onExtra = ExtraItemAdapter.fromJson(reader, customScalarAdapters)
        }

        var onEpisode: BlockGridQuery.OnEpisode? = null

        if (pb.n_2.c(
                pb.n_2.h(
                    "Episode"
                ),
                customScalarAdapters.c,
                typename,
                customScalarAdapters.d,
                null
            )
        ) {
            reader.z()
            onEpisode = ResumableEpisodeAdapter.fromJson(reader, customScalarAdapters)
        }

        var onClip: BlockGridQuery.OnClip? = null

        if (pb.n_2.c(
                pb.n_2.h(
                    "Clip"
                ),
                customScalarAdapters.c,
                typename,
                customScalarAdapters.d,
                null
            )
        ) {
            reader.z()
            onClip = ClipItemAdapter.fromJson(reader, customScalarAdapters)
        }

        // This check sits between the Clip and Series checks, and toJson keeps it in the same
        // place, so moving one means moving the other.
        var assetRestrictionFragmentOnAsset: AssetRestrictionFragmentOnAsset? = null

        // Conditioned on the `isPersonalized` variable rather than on the type name.
        if (pb.n_2.c(
                pb.n_2.i(
                    "isPersonalized"
                ),
                customScalarAdapters.c,
                null,
                customScalarAdapters.d,
                null
            )
        ) {
            // None of this check's arguments come from the object being read: it uses pb.n_2.i
            // rather than pb.n_2.h and passes null where the other checks pass typename.
            reader.z()
            assetRestrictionFragmentOnAsset = SportsMatchFragmentAdapter2.fromJson(reader, customScalarAdapters)
        }

        // Series and Compilation results go to the underscore-prefixed _seriesFragment and
        // _compilationFragment, read by TitleAdapter and ContentDetailsAdapter.
        var seriesFragment: SeriesFragment? = null

        if (pb.n_2.c(
                pb.n_2.h(
                    "Series"
                ),
                customScalarAdapters.c,
                typename,
                customScalarAdapters.d,
                null
            )
        ) {
            reader.z()
            seriesFragment = TitleAdapter.fromJson(reader, customScalarAdapters)
        }

        var compilationFragment: CompilationFragment? = null

        if (pb.n_2.c(
                pb.n_2.h(
                    "Compilation"
                ),
                customScalarAdapters.c,
                typename,
                customScalarAdapters.d,
                null
            )
        ) {
            reader.z()
            compilationFragment = ContentDetailsAdapter.fromJson(reader, customScalarAdapters)
        }


        // All ten results are passed even when null; for example, if only the Movie check passes,
        // onMovie is set and the other nine are null.
        return BlockGridQuery.Asset(
            __typename = typename,
            onPlaylist = onPlaylist,
            onCompilationItem = onCompilationItem,
            onSportsMatch = onSportsMatch,
            onMovie = onMovie,
            onExtra = onExtra,
            onEpisode = onEpisode,
            onClip = onClip,
            assetRestrictionFragmentOnAsset = assetRestrictionFragmentOnAsset,
            _seriesFragment = seriesFragment,
            _compilationFragment = compilationFragment
        )
    }

    /**
     * `__typename` is written first, then each case adapter's toJson is called in the order
     * fromJson ran the checks, with no G call before any of them.
     */
    override fun toJson(writer: tb.g_2, customScalarAdapters: e0_2, value: BlockGridQuery.Asset) {
        writer.G(__TYPENAME)
        pb.b_2.a.toJson(writer, customScalarAdapters, value.__typename)

        // A null field writes nothing, so an asset whose checks all failed writes back as its
        // `__typename` alone.
        if (value.onPlaylist != null) {
            PlaylistEntryAdapter.toJson(writer, customScalarAdapters, value.onPlaylist)
        }
        if (value.onCompilationItem != null) {
            ResumableItemAdapter.toJson(writer, customScalarAdapters, value.onCompilationItem)
        }
        if (value.onSportsMatch != null) {
            ResumePositionAdapter.toJson(writer, customScalarAdapters, value.onSportsMatch)
        }
        if (value.onMovie != null) {
            ResumableMovieAdapter.toJson(writer, customScalarAdapters, value.onMovie)
        }
        if (value.onExtra != null) {
            ExtraItemAdapter.toJson(writer, customScalarAdapters, value.onExtra)
        }
        if (value.onEpisode != null) {
            ResumableEpisodeAdapter.toJson(writer, customScalarAdapters, value.onEpisode)
        }
        if (value.onClip != null) {
            ClipItemAdapter.toJson(writer, customScalarAdapters, value.onClip)
        }
        if (value.assetRestrictionFragmentOnAsset != null) {
            SportsMatchFragmentAdapter2.toJson(writer, customScalarAdapters, value.assetRestrictionFragmentOnAsset)
        }
        if (value._seriesFragment != null) {
            TitleAdapter.toJson(writer, customScalarAdapters, value._seriesFragment)
        }
        if (value._compilationFragment != null) {
            ContentDetailsAdapter.toJson(writer, customScalarAdapters, value._compilationFragment)
        }
    }

    /**
     * RESPONSE_NAMES holds only `__typename`, so the loop fills typename alone and every other
     * field is left to the case adapters.
     */
    private val RESPONSE_NAMES = listOf(__TYPENAME)
}
