/*
 * Reads an Asset in two phases: a loop fills __typename and id, then a fixed sequence of fragment
 * reads runs, most of them gated by an n_2.c check that takes the collected typename. The asset
 * restriction fragment is the only read without a gate, so it is attempted for every typename.
 * Each fragment result lands in its own local, which is passed by name to the Asset constructor,
 * so a gated field is null when its check did not pass. toJson walks the same sequence: the two
 * keys first, then each fragment whose field is non-null.
 */
package app.graphql.adapters2

import app.blocks.HeroBlockQuery.Asset
import app.blocks.HeroBlockQuery.OnCompilation
import app.blocks.HeroBlockQuery.OnPlaylist
import app.blocks.HeroBlockQuery.OnSeries
import app.graphql.response.AssetDetailsAdapter
import app.graphql.response.AssetRestrictionFragmentOnAsset
import app.graphql.response.ChannelTeaserFragment
import app.graphql.response.ClipAdapter
import app.graphql.response.ClipFragment
import app.graphql.response.CatalogItemAdapter
import app.graphql.response.CompilationItemFragment
import app.graphql.response.ContentItemAdapter
import app.graphql.response.EpisodeAdapter
import app.graphql.response.EpisodeFragment
import app.graphql.response.ExtraFragment2
import app.graphql.response.MovieFragment2
import app.graphql.response.PageTeaserAdapter
import app.graphql.response.PageTeaserFragment
import app.graphql.response.PageTeaserFragment2
import app.graphql.response.PageTeaserFragment2Adapter
import app.graphql.response.ProgramDetailsAdapter
import app.graphql.response.SportsMatchFragment
import app.graphql.response.SportsMatchFragmentAdapter2
import app.graphql.response.TeaserAdapter
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.e0_2
import apollo.api.n_2
import tb.f_2
import tb.g_2

/**
 * Adapter implementation for the Asset. Asset content depends on its
 * type, so each fragment is read only when its type condition matches.
 */
object AssetAdapter : a_2<Asset> {
    /**
     * Branch numbers in fromJson line up with positions in this list: position 0 is "__typename"
     * and branch 0 sets typename, position 1 is "id" and branch 1 sets id. Any key added or moved
     * here needs a matching when branch.
     */
    private val responseKeys = listOf(
        "__typename",
        "id",
    )

    /**
     * The returned Asset never has a null __typename, because a missing one throws before any
     * fragment is read. id falls back to pb.f_2.a(reader, "id") when the loop never set it.
     */
    override fun fromJson(reader: f_2, customScalarAdapters: e0_2): Asset {
        var typename: String? = null
        var id: String? = null
        // Each local is filled only by the adapter named in its assignment below, and stays null
        // when that block's check fails. The constructor call at the end maps each local onto its
        // Asset field.
        var playableVodAssetFragmentOnSeries: OnSeries? = null
        var comingUpPlaylistFragmentOnCompilation: OnCompilation? = null
        var comingUpPlaylistFragmentOnPlaylist: OnPlaylist? = null
        var assetRestrictionFragmentOnAsset: AssetRestrictionFragmentOnAsset? = null
        var movieFragment: MovieFragment2? = null
        var programFragment: CompilationItemFragment? = null
        var episodeFragment: EpisodeFragment? = null
        var catalogItemFragment: ExtraFragment2? = null
        var clipFragment: ClipFragment? = null
        var playableLiveAssetFragment: SportsMatchFragment? = null
        var playableLiveAssetFragmentOnTeaser: ChannelTeaserFragment? = null
        var pageTeaserFragment: PageTeaserFragment2? = null
        var pageTeaserOnTeaserFragment: PageTeaserFragment? = null

        // The loop ends on any result other than 0 or 1. A key that arrives twice overwrites the
        // earlier value, since each branch is a plain assignment.
        while (true) {
            when (reader.b2(responseKeys)) {
                0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
                1 -> id = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The elvis throws IllegalStateException when __typename never arrived, so no gate below
        // ever runs with a null typename.
        typename ?: throw IllegalStateException("__typename was not found")
        // Every gate passes the same trailing arguments: customScalarAdapters.c, the typename,
        // customScalarAdapters.d and null. Only the first argument, built from type names, differs
        // from gate to gate.
        if (n_2.c(
                n_2.h("Series"),
                customScalarAdapters.c,
                typename,
                customScalarAdapters.d,
                null,
            )
        ) {
            // Every fragment read in this method is directly preceded by reader.z(), with no other
            // reader call between them. A new fragment block should keep that pairing.
            reader.z()
            playableVodAssetFragmentOnSeries = WatchNextPlaylistAdapter.fromJson(reader, customScalarAdapters)
        }

        // The checks are separate if statements rather than a when, so every gate is evaluated for
        // every typename, even after an earlier gate has already read a fragment.
        if (n_2.c(
                n_2.h("Compilation"),
                customScalarAdapters.c,
                typename,
                customScalarAdapters.d,
                null,
            )
        ) {
            reader.z()
            comingUpPlaylistFragmentOnCompilation = WatchNextAdapter.fromJson(reader, customScalarAdapters)
        }

        if (n_2.c(
                n_2.h("Playlist"),
                customScalarAdapters.c,
                typename,
                customScalarAdapters.d,
                null,
            )
        ) {
            reader.z()
            comingUpPlaylistFragmentOnPlaylist = PlaylistAdapter.fromJson(reader, customScalarAdapters)
        }

        // This read has no gate, so the restriction fragment is read for every typename. toJson
        // likewise writes it without a null check.
        reader.z()
        assetRestrictionFragmentOnAsset = SportsMatchFragmentAdapter2.fromJson(reader, customScalarAdapters)

        if (n_2.c(
                n_2.h("Movie"),
                customScalarAdapters.c,
                typename,
                customScalarAdapters.d,
                null,
            )
        ) {
            reader.z()
            movieFragment = AssetDetailsAdapter.fromJson(reader, customScalarAdapters)
        }

        if (n_2.c(
                n_2.h("CompilationItem"),
                customScalarAdapters.c,
                typename,
                customScalarAdapters.d,
                null,
            )
        ) {
            reader.z()
            programFragment = ProgramDetailsAdapter.fromJson(reader, customScalarAdapters)
        }

        if (n_2.c(
                n_2.h("Episode"),
                customScalarAdapters.c,
                typename,
                customScalarAdapters.d,
                null,
            )
        ) {
            reader.z()
            episodeFragment = EpisodeAdapter.fromJson(reader, customScalarAdapters)
        }

        if (n_2.c(
                n_2.h("Extra"),
                customScalarAdapters.c,
                typename,
                customScalarAdapters.d,
                null,
            )
        ) {
            reader.z()
            catalogItemFragment = CatalogItemAdapter.fromJson(reader, customScalarAdapters)
        }

        // Unlike the other gates, the first argument here is n_2.b combining n_2.h("Clip") with
        // n_2.i("includeClips"). This gate's outcome can therefore depend on the includeClips term
        // as well as on the typename.
        if (n_2.c(
                n_2.b(n_2.h("Clip"), n_2.i("includeClips")),
                customScalarAdapters.c,
                typename,
                customScalarAdapters.d,
                null,
            )
        ) {
            reader.z()
            clipFragment = ClipAdapter.fromJson(reader, customScalarAdapters)
        }

        if (n_2.c(
                n_2.h("SportsMatch"),
                customScalarAdapters.c,
                typename,
                customScalarAdapters.d,
                null,
            )
        ) {
            reader.z()
            playableLiveAssetFragment = ContentItemAdapter.fromJson(reader, customScalarAdapters)
        }

        // This gate and the next pass the identical n_2.h("Teaser") argument, so they pass or fail
        // together. For the same typename, PageTeaserAdapter and TeaserAdapter both read, filling
        // channelTeaserFragment and pageTeaserOnTeaserFragment side by side.
        if (n_2.c(
                n_2.h("Teaser"),
                customScalarAdapters.c,
                typename,
                customScalarAdapters.d,
                null,
            )
        ) {
            reader.z()
            playableLiveAssetFragmentOnTeaser = PageTeaserAdapter.fromJson(reader, customScalarAdapters)
        }

        if (n_2.c(
                n_2.h("Teaser"),
                customScalarAdapters.c,
                typename,
                customScalarAdapters.d,
                null,
            )
        ) {
            reader.z()
            pageTeaserOnTeaserFragment = TeaserAdapter.fromJson(reader, customScalarAdapters)
        }

        // The PageTeaser gate runs last, after both Teaser reads. toJson keeps this order by
        // writing pageTeaserOnTeaserFragment before pageTeaserFragment.
        if (n_2.c(
                n_2.h("PageTeaser"),
                customScalarAdapters.c,
                typename,
                customScalarAdapters.d,
                null,
            )
        ) {
            reader.z()
            pageTeaserFragment = PageTeaserFragment2Adapter.fromJson(reader, customScalarAdapters)
        }

        // The constructor lists pageTeaserFragment before pageTeaserOnTeaserFragment, the reverse
        // of the read order. This has no effect because every argument is named.
        return Asset(
            __typename = typename,
            id = id ?: pb.f_2.a(reader, "id"),
            onSeries = playableVodAssetFragmentOnSeries,
            onCompilation = comingUpPlaylistFragmentOnCompilation,
            onPlaylist = comingUpPlaylistFragmentOnPlaylist,
            assetRestrictionFragmentOnAsset = assetRestrictionFragmentOnAsset,
            _movieFragment = movieFragment,
            _compilationItemFragment = programFragment,
            _episodeFragment = episodeFragment,
            _extraFragment = catalogItemFragment,
            _clipFragment = clipFragment,
            _sportsMatchFragment = playableLiveAssetFragment,
            channelTeaserFragment = playableLiveAssetFragmentOnTeaser,
            pageTeaserFragment = pageTeaserFragment,
            pageTeaserOnTeaserFragment = pageTeaserOnTeaserFragment,
        )
    }

    /**
     * Writes __typename and id, each value preceded by writer.G with its key string, then every
     * fragment in the order fromJson reads them. A null fragment field is skipped entirely rather
     * than written.
     */
    override fun toJson(writer: g_2, customScalarAdapters: e0_2, value: Asset) {
        writer.G("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.__typename)
        writer.G("id")
        b_2.a.toJson(writer, customScalarAdapters, value.id)
        value.onSeries?.let { WatchNextPlaylistAdapter.toJson(writer, customScalarAdapters, it) }
        value.onCompilation?.let { WatchNextAdapter.toJson(writer, customScalarAdapters, it) }
        value.onPlaylist?.let { PlaylistAdapter.toJson(writer, customScalarAdapters, it) }
        // The only unconditional fragment write, matching the ungated read in fromJson.
        SportsMatchFragmentAdapter2.toJson(writer, customScalarAdapters, value.assetRestrictionFragmentOnAsset)
        value._movieFragment?.let { AssetDetailsAdapter.toJson(writer, customScalarAdapters, it) }
        value._compilationItemFragment?.let { ProgramDetailsAdapter.toJson(writer, customScalarAdapters, it) }
        value._episodeFragment?.let { EpisodeAdapter.toJson(writer, customScalarAdapters, it) }
        value._extraFragment?.let { CatalogItemAdapter.toJson(writer, customScalarAdapters, it) }
        value._clipFragment?.let { ClipAdapter.toJson(writer, customScalarAdapters, it) }
        value._sportsMatchFragment?.let { ContentItemAdapter.toJson(writer, customScalarAdapters, it) }
        value.channelTeaserFragment?.let { PageTeaserAdapter.toJson(writer, customScalarAdapters, it) }
        value.pageTeaserOnTeaserFragment?.let { TeaserAdapter.toJson(writer, customScalarAdapters, it) }
        value.pageTeaserFragment?.let { PageTeaserFragment2Adapter.toJson(writer, customScalarAdapters, it) }
    }
}
