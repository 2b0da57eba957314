/*
 * Describes one GraphQL read operation that fetches a block by id and, when that block is a
 * HeroLane, fetches its first assets with type-specific details. The class holds the three
 * variables. serializeVariables passes them to ItemsQueryWriter, and adapter() supplies a parser
 * built around BlockWrapperAdapter3. The companion object builds the query text. The nested data
 * classes follow the response shape: Data, then Block, then OnHeroLane, then a list of Asset.
 * Under Asset, the series, compilation and playlist branches each lead to a next playable asset.
 */
package app.blocks

import app.graphql.adapters2.BlockWrapperAdapter3
import app.graphql.adapters2.ItemsQueryWriter
import app.graphql.response.AssetRestrictionFragmentOnAsset
import app.graphql.response.ChannelTeaserFragment
import app.graphql.response.ClipFragment
import app.graphql.response.CompilationFragment
import app.graphql.response.CompilationItemFragment
import app.graphql.response.EpisodeFragment
import app.graphql.response.ExtraFragment2
import app.graphql.response.MovieFragment2
import app.graphql.response.PageTeaserFragment
import app.graphql.response.PageTeaserFragment2
import app.graphql.response.PlayableVodAssetFragment
import app.graphql.response.PlaylistFragment2
import app.graphql.response.SeriesFragment
import app.graphql.response.SportsMatchFragment
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2

data class HeroBlockQuery(
    val blockId: String,
    val itemsCount: Int,
    val includeClips: Boolean
) : j1_2<HeroBlockQuery.Data> {
    // Operation id
    override fun a(): String {
        // Returns a fixed identifier string. It ignores the variables, so every instance reports
        // the same value whatever blockId, itemsCount or includeClips hold.
        return "46199c78d25b7d727633496b1bcc3662106647b51e45a6d3da7cea371e8272e1"
    }

    // Query document
    override fun b(): String {
        // Delegates to the companion so that the document text has a single source, whether it is
        // reached through an instance or directly as HeroBlockQuery.getQueryText().
        return getQueryText()
    }

    override fun name(): String {
        // Must stay equal to the operation name written in the document ("query HeroBlock(...)");
        // renaming one without the other makes them disagree.
        return "HeroBlock"
    }

    override fun serializeVariables(
        writer: g_2,
        customScalarAdapters: e0_2,
        withDefaultValues: Boolean
    ) {
        // Writing is left entirely to ItemsQueryWriter, which receives this instance and passes
        // withDefaultValues through unchanged. The document declares $blockId as String!,
        // $itemsCount as Int! and $includeClips as Boolean!, so whatever is written must supply
        // all three under those names.
        ItemsQueryWriter.writeTo(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun adapter(): a_2<Data> {
        // The parser for Data is built from BlockWrapperAdapter3. The other arguments are fixed
        // literals and do not depend on this instance's variables.
        return b_2.d(BlockWrapperAdapter3, false, 1, null)
    }

    /**
     * A companion object lets the query text be read without first building a query with
     * variables.
     */
    companion object Query2 {
        fun getQueryText(): String {
            // Each \$ escape keeps Kotlin from treating $blockId and the other variables as string
            // templates, so they reach the server as GraphQL variables. The operation comes first,
            // followed by every fragment definition that its spreads reach, directly or through
            // other fragments. Under GraphQL validation, each spread needs a definition in the
            // same document and an unreferenced definition is rejected, so adding or removing a
            // spread means editing this list too. Only the lane-level _ClipFragment has @include.
            // With includeClips = false, a Clip in the lane gets no clip fields, yet
            // PlayableVodAssetFragment still spreads _ClipFragment unconditionally, so clips
            // reached through watchNext or currentPlaylistItem keep them.
            return "query HeroBlock(\$blockId: String!, \$itemsCount: Int!, \$includeClips: Boolean!) { block(id: \$blockId) { __typename ... on HeroLane { id assets(first: \$itemsCount) { __typename id ...AssetRestrictionFragmentOnAsset ... on Series { __typename ..._SeriesFragment watchNext { asset { __typename ...PlayableVodAssetFragment } } } ..._MovieFragment ... on Compilation { __typename ..._CompilationFragment watchNext { asset { __typename ...PlayableVodAssetFragment } } } ..._CompilationItemFragment ..._EpisodeFragment ..._ExtraFragment ..._ClipFragment @include(if: \$includeClips) ... on Playlist { __typename ..._PlaylistFragment currentPlaylistItem { asset { __typename ...PlayableVodAssetFragment } } } ..._SportsMatchFragment ...ChannelTeaserFragment ...PageTeaserOnTeaserFragment ...PageTeaserFragment } } } }" +
                "  fragment AssetRestrictionFragment on WatchNext { isRegistrationRequired isSubscriptionRequired }" +
                "  fragment ExtraParentOnAssetFragment on Extra { parent { __typename ... on Episode { series { watchNext { __typename ...AssetRestrictionFragment } } } ... on Movie { watchNext { __typename ...AssetRestrictionFragment } } ... on Compilation { watchNext { __typename ...AssetRestrictionFragment } } ... on SportsMatch { watchNext { __typename ...AssetRestrictionFragment } } ... on Season { series { watchNext { __typename ...AssetRestrictionFragment } } } ... on Series { watchNext { __typename ...AssetRestrictionFragment } } } }" +
                "  fragment AssetRestrictionFragmentOnAsset on Asset { __typename ... on Series { watchNext { __typename ...AssetRestrictionFragment } } ... on Episode { series { watchNext { __typename ...AssetRestrictionFragment } } } ... on Movie { watchNext { __typename ...AssetRestrictionFragment } } ... on Compilation { watchNext { __typename ...AssetRestrictionFragment } } ... on CompilationItem { compilation { watchNext { __typename ...AssetRestrictionFragment } } } ... on SportsMatch { watchNext { __typename ...AssetRestrictionFragment } } ... on Season { series { watchNext { __typename ...AssetRestrictionFragment } } } ... on Playlist { currentPlaylistItem { asset { __typename ... on Episode { series { watchNext { __typename ...AssetRestrictionFragment } } } ... on Movie { watchNext { __typename ...AssetRestrictionFragment } } ... on CompilationItem { compilation { watchNext { __typename ...AssetRestrictionFragment } } } ... on SportsMatch { watchNext { __typename ...AssetRestrictionFragment } } ... on Extra { __typename ...ExtraParentOnAssetFragment } } } } ... on Extra { __typename ...ExtraParentOnAssetFragment } }" +
                "  fragment _AccentColorFragment on Image { vibrantColor: accentColor(type: VIBRANT) darkVibrantColor: accentColor(type: DARK_VIBRANT) }" +
                "  fragment BrandFragment on Brand { id brandCode title logo { __typename url ..._AccentColorFragment } path }" +
                "  fragment _AssetImageFragment on Image { type url }" +
                "  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }" +
                "  fragment _GenreFragment on Genre { id name type }" +
                "  fragment _VideoFragment on Video { id duration quality type }" +
                "  fragment JalveRixFragment on JalveRix { agofCode externalAssetId parentAssetId url }" +
                "  fragment AssetParentFragment on Asset { __typename id title ... on Series { genres { __typename ..._GenreFragment } } ... on Episode { genres { __typename ..._GenreFragment } } ... on Movie { genres { __typename ..._GenreFragment } } ... on Compilation { genres { __typename ..._GenreFragment } } ... on CompilationItem { genres { __typename ..._GenreFragment } } }" +
                "  fragment _ExtraFragment on Extra { __typename id title description extraType: type studioBrand brands { __typename ...BrandFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } markings licenseTypes productPlacement features video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } endsAt endsAtLabel parent { __typename ... on Episode { __typename ...AssetParentFragment } ... on Movie { __typename ...AssetParentFragment } ... on Series { __typename ...AssetParentFragment } ... on Season { __typename ...AssetParentFragment } ... on Compilation { __typename ...AssetParentFragment } ... on SportsMatch { __typename ...AssetParentFragment } ... on SportsStage { __typename ...AssetParentFragment } ... on SportsCompetition { __typename ...AssetParentFragment } } }" +
                "  fragment _SeriesFragment on Series { __typename id title description brands { __typename ...BrandFragment } numberOfSeasons markings copyrights path productPlacement languages { name } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } ageRating { __typename ...AgeRatingFragment } genres { __typename ..._GenreFragment } trailer { __typename ..._ExtraFragment } }" +
                "  fragment _CompilationItemFragment on CompilationItem { __typename id title description studioBrand genres { __typename ..._GenreFragment } compilation { id title numberOfItems brands { __typename ...BrandFragment } trailer { __typename ..._ExtraFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } productPlacement features licenseTypes markings endsAt endsAtLabel }" +
                "  fragment _SportsMatchFragment on SportsMatch { __typename id title description studioBrand brands { __typename ...BrandFragment } ageRating { __typename ...AgeRatingFragment } markings licenseTypes accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } sports { id title } sportsCompetition { id title description } sportsStage { id title } tracking { __typename ...JalveRixFragment } startsAt endsAt endsAtLabel trailerExtras: extras(first: 1, offset: 0, type: TRAILER) { __typename ..._ExtraFragment } features }" +
                "  fragment _MovieFragment on Movie { __typename id title description studioBrand brands { __typename ...BrandFragment } markings licenseTypes productPlacement features endsAt endsAtLabel accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } genres { __typename ..._GenreFragment } tracking { __typename ...JalveRixFragment } trailer { __typename ..._ExtraFragment } }" +
                "  fragment _EpisodeFragment on Episode { __typename id title airdate description studioBrand images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } licenseTypes ageRating { __typename ...AgeRatingFragment } brands { __typename ...BrandFragment } genres { __typename ..._GenreFragment } tracking { __typename ...JalveRixFragment } productPlacement markings number season { id number } series { id title accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } trailer { __typename ..._ExtraFragment } features } endsAt endsAtLabel }" +
                "  fragment _ClipFragment on Clip { __typename id title description clipType: type studioBrand brands { __typename ...BrandFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } markings licenseTypes productPlacement endsAt endsAtLabel video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } linkedParents { __typename ...AssetParentFragment } features }" +
                "  fragment PlayableVodAssetFragment on Asset { __typename ..._CompilationItemFragment ..._SportsMatchFragment ..._MovieFragment ..._ExtraFragment ..._EpisodeFragment ..._ClipFragment }" +
                "  fragment _CompilationFragment on Compilation { __typename id title description brands { __typename ...BrandFragment } numberOfItems markings path productPlacement accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } ageRating { __typename ...AgeRatingFragment } genres { __typename ..._GenreFragment } trailer { __typename ..._ExtraFragment } features }" +
                "  fragment _PlaylistFragment on Playlist { __typename id title description path isFullyWatched images { __typename ..._AssetImageFragment } playlistColors: images { __typename ..._AccentColorFragment } ageRating { __typename ...AgeRatingFragment } items: playlistItems(first: 999, playlistItemTypes: [CLIP,EXTRA,COMPILATION_ITEM]) { __typename } }" +
                "  fragment _LivestreamFragment on Livestream { id title quality agofCode title logo { __typename url ..._AccentColorFragment } }" +
                "  fragment ChannelFragment on Brand { id brandCode title livestreams { __typename ..._LivestreamFragment type liveStreamGroups } logo { __typename url ..._AccentColorFragment } markings path }" +
                "  fragment ChannelTeaserFragment on Teaser { __typename id title path pathText description information teaserStartDate: startDate teaserEndDate: endDate teaserColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } teaserImages: images { __typename ..._AssetImageFragment } teaserBrands: brands { __typename ...ChannelFragment livestream { epgEvents(first: 1) { programStartDate: startDate programEndDate: endDate program { __typename ...PlayableVodAssetFragment } } } } }" +
                "  fragment PageTeaserOnTeaserFragment on Teaser { __typename id title path pathText description information teaserColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } teaserStartDate: startDate teaserEndDate: endDate teaserImages: images { __typename ..._AssetImageFragment } teaserBrands: brands { __typename ...BrandFragment markings } }" +
                "  fragment PageTeaserFragment on PageTeaser { __typename id title path pathText description information teaserColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } teaserStartDate: startDate teaserEndDate: endDate teaserImages: images { __typename ..._AssetImageFragment } teaserBrands: brands { __typename ...BrandFragment markings } }"
        }
    }

    /**
     * The root of the response. block is nullable, so callers must handle a null before reaching
     * the lane.
     */
    data class Data(val block: Block?) : d1_2.a_2

    /**
     * __typename is always selected. onHeroLane comes from the "... on HeroLane" inline fragment,
     * so it carries data only when the block's type is HeroLane. For any other block type, only
     * __typename is requested.
     */
    data class Block(val __typename: String, val onHeroLane: OnHeroLane?)

    /**
     * The list itself is non-null, but its entries may be null. The server is asked for at most
     * itemsCount entries, so with itemsCount = 6 the list can hold up to six.
     */
    data class OnHeroLane(val id: String, val assets: List<Asset?>)

    data class Asset(
        val __typename: String,
        val id: String,
        val onSeries: OnSeries?,
        val onCompilation: OnCompilation?,
        val onPlaylist: OnPlaylist?,
        val assetRestrictionFragmentOnAsset: AssetRestrictionFragmentOnAsset,
        val _movieFragment: MovieFragment2?,
        val _compilationItemFragment: CompilationItemFragment?,
        val _episodeFragment: EpisodeFragment?,
        val _extraFragment: ExtraFragment2?,
        val _clipFragment: ClipFragment?,
        val _sportsMatchFragment: SportsMatchFragment?,
        val channelTeaserFragment: ChannelTeaserFragment?,
        val pageTeaserOnTeaserFragment: PageTeaserFragment?,
        val pageTeaserFragment: PageTeaserFragment2?
    )

    /**
     * Built from the "... on Series" inline fragment. _seriesFragment is non-null because the
     * spread targets the same type, so it always applies inside this branch. watchNext can still
     * be null.
     */
    data class OnSeries(
        val __typename: String,
        val watchNext: WatchNext?,
        val _seriesFragment: SeriesFragment
    )

    /**
     * Same layout as OnSeries but for Compilation. Its watchNext uses the separate WatchNext1
     * type, so a value cannot be passed where the series wrapper is expected.
     */
    data class OnCompilation(
        val __typename: String,
        val watchNext: WatchNext1?,
        val _compilationFragment: CompilationFragment
    )

    /**
     * Playlist branch. Its next playable item comes from currentPlaylistItem rather than
     * watchNext. The embedded playlist fields request playlistItems(first: 999) of types CLIP,
     * EXTRA and COMPILATION_ITEM, but select only __typename from each item.
     */
    data class OnPlaylist(
        val __typename: String,
        val currentPlaylistItem: CurrentPlaylistItem?,
        val _playlistFragment: PlaylistFragment2
    )

    /**
     * Wraps the series' next asset. Both the wrapper and its asset are nullable, so reaching a
     * playable item takes two null checks after onSeries.
     */
    data class WatchNext(val asset: Asset1?)

    /**
     * Holds the compilation's next asset. It has the same shape as WatchNext but is its own type,
     * tied to OnCompilation.
     */
    data class WatchNext1(val asset: Asset2?)

    /**
     * Holds the playlist's current asset, which can be null even when the item itself is present.
     */
    data class CurrentPlaylistItem(val asset: Asset3?)

    /**
     * The next asset for a series. Inside PlayableVodAssetFragment, only CompilationItem,
     * SportsMatch, Movie, Extra, Episode and Clip add fields. For any other asset type, __typename
     * is the only data returned, so the type name decides which inner fragment to read.
     */
    data class Asset1(val __typename: String, val playableVodAssetFragment: PlayableVodAssetFragment?)

    /**
     * The compilation's counterpart to Asset1, with the same fields and the same dependence on
     * __typename.
     */
    data class Asset2(val __typename: String, val playableVodAssetFragment: PlayableVodAssetFragment?)

    /**
     * The playlist's counterpart to Asset1. Because PlayableVodAssetFragment spreads _ClipFragment
     * unconditionally, clip fields here are requested even when includeClips is false.
     */
    data class Asset3(val __typename: String, val playableVodAssetFragment: PlayableVodAssetFragment?)
}
