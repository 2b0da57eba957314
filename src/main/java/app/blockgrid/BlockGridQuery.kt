/*
 * Defines a paged GraphQL query that fetches one content block's headline and a page of its
 * assets, together with the Kotlin types the response is read into. The four constructor values
 * become the query variables in serializeVariables, the query text comes from the companion
 * object, and adapter() returns the parser that builds Data. The response nests as Data, then
 * Block, then a list of Asset, and each Asset holds one optional wrapper per concrete type the
 * document matches. isPersonalized switches the restriction fragment and the resume positions on
 * or off inside the document, which is why those Kotlin fields are declared nullable.
 */
package app.blockgrid

import app.content.adapters.BlockAdapter
import app.content.adapters.BlocksQueryVariablesAdapter
import app.graphql.response.AssetRestrictionFragmentOnAsset
import app.graphql.response.ClipFragment
import app.graphql.response.CompilationFragment
import app.graphql.response.CompilationItemFragment
import app.graphql.response.EpisodeFragment
import app.graphql.response.ExtraFragment2
import app.graphql.response.MovieFragment2
import app.graphql.response.PlayableVodAssetFragment
import app.graphql.response.PlaylistFragment2
import app.graphql.response.SeriesFragment
import app.graphql.response.SportsMatchFragment
import apollo.api.b_2
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2

/**
 * Because this is a data class, two queries built from the same blockId, isPersonalized, offset
 * and first are equal and share a hash code. For example, offset 20 and first 10 send those two
 * numbers unchanged as the assets field's offset and first arguments, so the page the server
 * returns depends only on these values.
 */
data class BlockGridQuery(
    val blockId: String,
    val isPersonalized: Boolean,
    val offset: Int,
    val first: Int,
): j1_2<BlockGridQuery.Data> {
    /**
     * Returns the same operation name that the document string declares after the query keyword.
     * Changing one without the other leaves the name and the query text out of step.
     */
    override fun name(): String = "BlockGridQuery"


    /**
     * Passes BlockAdapter and the flag false to b_2.d and returns the result, so Data is parsed by
     * BlockAdapter. The adapter therefore has to match the field layout of Data and its nested
     * types below.
     */
    override fun adapter(): pb.a_2<Data> = b_2.d(BlockAdapter, false)


    /**
     * Returns the full query text from the companion object, so every instance hands out the same
     * document whatever its variable values are.
     */
    override fun b(): String = QueryDocument.document()

    /**
     * Returns a fixed 64-character hex string that is the same for every instance and for any
     * variable values. If the document text changes, this constant is not updated by any code
     * shown here.
     */
    override fun a(): String = "3f65eb9277ff1ec9b77f7ebb2f7a28b30ac2f7dd2eb18c12ce1652b8dc03e58d"



    /**
     * Passes this instance to BlocksQueryVariablesAdapter, so the variable writer gets all four
     * constructor values. It also forwards the scalar adapters and the default-value flag
     * unchanged.
     */
    override fun serializeVariables(writer: g_2, customScalarAdapters: e0_2, withDefaultValues: Boolean) {
        BlocksQueryVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
    }

    /**
     * Being a companion object, the document is available through the class name as well as
     * through b().
     */
    companion object QueryDocument {
        fun document(): String = """query BlockGridQuery(${'$'}blockId: String!, ${'$'}isPersonalized: Boolean!, ${'$'}offset: Int!, ${'$'}first: Int!) { block(id: ${'$'}blockId) { headline assets(first: ${'$'}first, offset: ${'$'}offset) { __typename ...AssetRestrictionFragmentOnAsset @include(if: ${'$'}isPersonalized) ..._SeriesFragment ..._CompilationFragment ... on Playlist { __typename ...AssetRestrictionFragmentOnAsset ..._PlaylistFragment currentPlaylistItem { asset { __typename ...PlayableVodAssetFragment } } } ... on CompilationItem { __typename ..._CompilationItemFragment resumePosition @include(if: ${'$'}isPersonalized) { __typename ..._ResumePositionFragment } } ... on SportsMatch { __typename ..._SportsMatchFragment resumePosition @include(if: ${'$'}isPersonalized) { __typename ..._ResumePositionFragment } } ... on Movie { __typename ..._MovieFragment resumePosition @include(if: ${'$'}isPersonalized) { __typename ..._ResumePositionFragment } } ... on Extra { __typename ..._ExtraFragment } ... on Episode { __typename ..._EpisodeFragment resumePosition @include(if: ${'$'}isPersonalized) { __typename ..._ResumePositionFragment } } ... on Clip { __typename ..._ClipFragment } } } }  fragment AssetRestrictionFragment on WatchNext { isRegistrationRequired isSubscriptionRequired }  fragment ExtraParentOnAssetFragment on Extra { parent { __typename ... on Episode { series { watchNext { __typename ...AssetRestrictionFragment } } } ... on Movie { watchNext { __typename ...AssetRestrictionFragment } } ... on Compilation { watchNext { __typename ...AssetRestrictionFragment } } ... on SportsMatch { watchNext { __typename ...AssetRestrictionFragment } } ... on Season { series { watchNext { __typename ...AssetRestrictionFragment } } } ... on Series { watchNext { __typename ...AssetRestrictionFragment } } } }  fragment AssetRestrictionFragmentOnAsset on Asset { __typename ... on Series { watchNext { __typename ...AssetRestrictionFragment } } ... on Episode { series { watchNext { __typename ...AssetRestrictionFragment } } } ... on Movie { watchNext { __typename ...AssetRestrictionFragment } } ... on Compilation { watchNext { __typename ...AssetRestrictionFragment } } ... on CompilationItem { compilation { watchNext { __typename ...AssetRestrictionFragment } } } ... on SportsMatch { watchNext { __typename ...AssetRestrictionFragment } } ... on Season { series { watchNext { __typename ...AssetRestrictionFragment } } } ... on Playlist { currentPlaylistItem { asset { __typename ... on Episode { series { watchNext { __typename ...AssetRestrictionFragment } } } ... on Movie { watchNext { __typename ...AssetRestrictionFragment } } ... on CompilationItem { compilation { watchNext { __typename ...AssetRestrictionFragment } } } ... on SportsMatch { watchNext { __typename ...AssetRestrictionFragment } } ... on Extra { __typename ...ExtraParentOnAssetFragment } } } } ... on Extra { __typename ...ExtraParentOnAssetFragment } }  fragment _AccentColorFragment on Image { vibrantColor: accentColor(type: VIBRANT) darkVibrantColor: accentColor(type: DARK_VIBRANT) }  fragment BrandFragment on Brand { id brandCode title logo { __typename url ..._AccentColorFragment } path }  fragment _AssetImageFragment on Image { type url }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  fragment _GenreFragment on Genre { id name type }  fragment _VideoFragment on Video { id duration quality type }  fragment JalveRixFragment on JalveRix { agofCode externalAssetId parentAssetId url }  fragment AssetParentFragment on Asset { __typename id title ... on Series { genres { __typename ..._GenreFragment } } ... on Episode { genres { __typename ..._GenreFragment } } ... on Movie { genres { __typename ..._GenreFragment } } ... on Compilation { genres { __typename ..._GenreFragment } } ... on CompilationItem { genres { __typename ..._GenreFragment } } }  fragment _ExtraFragment on Extra { __typename id title description extraType: type studioBrand brands { __typename ...BrandFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } markings licenseTypes productPlacement features video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } endsAt endsAtLabel parent { __typename ... on Episode { __typename ...AssetParentFragment } ... on Movie { __typename ...AssetParentFragment } ... on Series { __typename ...AssetParentFragment } ... on Season { __typename ...AssetParentFragment } ... on Compilation { __typename ...AssetParentFragment } ... on SportsMatch { __typename ...AssetParentFragment } ... on SportsStage { __typename ...AssetParentFragment } ... on SportsCompetition { __typename ...AssetParentFragment } } }  fragment _SeriesFragment on Series { __typename id title description brands { __typename ...BrandFragment } numberOfSeasons markings copyrights path productPlacement languages { name } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } ageRating { __typename ...AgeRatingFragment } genres { __typename ..._GenreFragment } trailer { __typename ..._ExtraFragment } }  fragment _CompilationFragment on Compilation { __typename id title description brands { __typename ...BrandFragment } numberOfItems markings path productPlacement accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } ageRating { __typename ...AgeRatingFragment } genres { __typename ..._GenreFragment } trailer { __typename ..._ExtraFragment } features }  fragment _PlaylistFragment on Playlist { __typename id title description path isFullyWatched images { __typename ..._AssetImageFragment } playlistColors: images { __typename ..._AccentColorFragment } ageRating { __typename ...AgeRatingFragment } items: playlistItems(first: 999, playlistItemTypes: [CLIP,EXTRA,COMPILATION_ITEM]) { __typename } }  fragment _CompilationItemFragment on CompilationItem { __typename id title description studioBrand genres { __typename ..._GenreFragment } compilation { id title numberOfItems brands { __typename ...BrandFragment } trailer { __typename ..._ExtraFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } productPlacement features licenseTypes markings endsAt endsAtLabel }  fragment _SportsMatchFragment on SportsMatch { __typename id title description studioBrand brands { __typename ...BrandFragment } ageRating { __typename ...AgeRatingFragment } markings licenseTypes accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } sports { id title } sportsCompetition { id title description } sportsStage { id title } tracking { __typename ...JalveRixFragment } startsAt endsAt endsAtLabel trailerExtras: extras(first: 1, offset: 0, type: TRAILER) { __typename ..._ExtraFragment } features }  fragment _MovieFragment on Movie { __typename id title description studioBrand brands { __typename ...BrandFragment } markings licenseTypes productPlacement features endsAt endsAtLabel accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } genres { __typename ..._GenreFragment } tracking { __typename ...JalveRixFragment } trailer { __typename ..._ExtraFragment } }  fragment _EpisodeFragment on Episode { __typename id title airdate description studioBrand images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } licenseTypes ageRating { __typename ...AgeRatingFragment } brands { __typename ...BrandFragment } genres { __typename ..._GenreFragment } tracking { __typename ...JalveRixFragment } productPlacement markings number season { id number } series { id title accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } trailer { __typename ..._ExtraFragment } features } endsAt endsAtLabel }  fragment _ClipFragment on Clip { __typename id title description clipType: type studioBrand brands { __typename ...BrandFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } markings licenseTypes productPlacement endsAt endsAtLabel video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } linkedParents { __typename ...AssetParentFragment } features }  fragment PlayableVodAssetFragment on Asset { __typename ..._CompilationItemFragment ..._SportsMatchFragment ..._MovieFragment ..._ExtraFragment ..._EpisodeFragment ..._ClipFragment }  fragment _ResumePositionFragment on ResumePosition { position watchedPercentage isFullyWatched asset { __typename ... on Clip { video { id } } ... on CompilationItem { video { id } } ... on Episode { video { id } } ... on Extra { video { id } } ... on Movie { video { id } } ... on SportsMatch { video { id } } } }"""
    }

    /**
     * block is nullable, so a missing or null block in the response yields Data with a null block
     * instead of a failed parse.
     */
    data class Data(
        val block: Block?,
    ): d1_2.a_2

    /**
     * assets is non-null but its elements may be null, so callers have to skip null entries in the
     * list while relying on the list itself being present.
     */
    data class Block(
        val headline: String?,
        val assets: List<Asset?>,
    )

    /**
     * __typename names the concrete type, and each On field corresponds to one inline-fragment
     * branch of the document. A Series or Compilation asset has no On wrapper, so it shows up only
     * through _seriesFragment or _compilationFragment. assetRestrictionFragmentOnAsset is nullable
     * because its top-level spread depends on isPersonalized.
     */
    data class Asset(
        val __typename: String,
        val onPlaylist: OnPlaylist?,
        val onCompilationItem: OnCompilationItem?,
        val onSportsMatch: OnSportsMatch?,
        val onMovie: OnMovie?,
        val onExtra: OnExtra?,
        val onEpisode: OnEpisode?,
        val onClip: OnClip?,
        val assetRestrictionFragmentOnAsset: AssetRestrictionFragmentOnAsset?,
        val _seriesFragment: SeriesFragment?,
        val _compilationFragment: CompilationFragment?,
    )

    data class OnPlaylist(
        val __typename: String,
        val currentPlaylistItem: CurrentPlaylistItem?,
        val assetRestrictionFragmentOnAsset: AssetRestrictionFragmentOnAsset,
        val _playlistFragment: PlaylistFragment2,
    )

    /**
     * Holds the playlist's current item. asset is nullable, so a playlist may have no playable
     * current asset.
     */
    data class CurrentPlaylistItem(
        val asset: Asset1?,
    )

    /**
     * The current item's asset is selected only through PlayableVodAssetFragment. That fragment is
     * nullable here, so an asset whose type the fragment does not cover can still come back with
     * just __typename.
     */
    data class Asset1(
        val __typename: String,
        val playableVodAssetFragment: PlayableVodAssetFragment?,
    )

    data class OnCompilationItem(
        val __typename: String,
        val resumePosition: ResumePosition?,
        val _compilationItemFragment: CompilationItemFragment,
    )

    /**
     * The field type is fully qualified because this nested class is also called ResumePosition
     * and would otherwise shadow the imported response type.
     */
    data class ResumePosition(
        val __typename: String,
        val _resumePositionFragment: app.graphql.response.ResumePosition,
    )

    /**
     * Has the same layout as OnCompilationItem: an optional, personalization-gated resume position
     * next to the type's required fragment.
     */
    data class OnSportsMatch(
        val __typename: String,
        val resumePosition: ResumePosition1?,
        val _sportsMatchFragment: SportsMatchFragment,
    )

    /**
     * Has the same shape as ResumePosition but is kept as a separate type for the SportsMatch
     * branch. Changing one of these classes does not change the others.
     */
    data class ResumePosition1(
        val __typename: String,
        val _resumePositionFragment: app.graphql.response.ResumePosition,
    )

    /**
     * The resume position is again present only when isPersonalized is true, while _movieFragment
     * is always selected.
     */
    data class OnMovie(
        val __typename: String,
        val resumePosition: ResumePosition2?,
        val _movieFragment: MovieFragment2,
    )

    /**
     * This is the Movie branch's copy of the resume-position wrapper. Its field type is fully
     * qualified for the same shadowing reason as in ResumePosition.
     */
    data class ResumePosition2(
        val __typename: String,
        val _resumePositionFragment: app.graphql.response.ResumePosition,
    )

    /**
     * Has no resumePosition field because the Extra branch of the document does not select one.
     */
    data class OnExtra(
        val __typename: String,
        val _extraFragment: ExtraFragment2,
    )

    /**
     * Mirrors OnMovie, with an optional resume position that depends on isPersonalized and a
     * required EpisodeFragment.
     */
    data class OnEpisode(
        val __typename: String,
        val resumePosition: ResumePosition3?,
        val _episodeFragment: EpisodeFragment,
    )

    /**
     * This is the Episode branch's resume-position wrapper, with the same fields as the other
     * three ResumePosition types.
     */
    data class ResumePosition3(
        val __typename: String,
        val _resumePositionFragment: app.graphql.response.ResumePosition,
    )

    /**
     * Like OnExtra, it carries only its fragment, because the Clip branch requests no resume
     * position, even when isPersonalized is true.
     */
    data class OnClip(
        val __typename: String,
        val _clipFragment: ClipFragment,
    )
}
