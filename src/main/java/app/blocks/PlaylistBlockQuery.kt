/*
 * Describes the PlaylistBlock GraphQL query. The two constructor properties become the $id and
 * $itemCount variables, and serializeVariables hands the whole query object to ItemIdCountAdapter
 * to write them. adapter() turns the response into the nested Data, Block, Asset, OnPlaylist,
 * CurrentPlaylistItem and Asset1 classes. The query text, its name and its hash are returned by
 * separate methods but describe one document, so they have to change together. The Kotlin classes
 * mirror the selection set: a block with a headline and a list of assets, with playlist-specific
 * fields under the Playlist type condition.
 */
package app.blocks

import app.graphql.adapters2.BlockHolderAdapter
import app.graphql.adapters2.ItemIdCountAdapter
import app.graphql.response.AssetRestrictionFragmentOnAsset
import app.graphql.response.PlayableVodAssetFragment
import app.graphql.response.PlaylistFragment2
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2

/**
 * Both properties are non-null because the document declares $id as String! and $itemCount as
 * Int!. As a data class, two queries with equal id and itemCount are equal and share one hashCode.
 * itemCount is passed as the first argument of the block's assets field, so itemCount = 5 requests
 * the first 5 assets.
 */
data class PlaylistBlockQuery(
  val id: String,
  val itemCount: Int
) : j1_2<PlaylistBlockQuery.Data> {
  // Operation id (hash of the query document)
  override fun a(): String = "8eab4a65dbafbb1c1d0f51ba570bb904e7f58e7c5d878bd47f14b3df699a4916"

  /**
   * Builds the Data adapter by passing BlockHolderAdapter to b_2.d. The parsed structure has to
   * match the classes below, so changing the document's selections means changing those classes as
   * well.
   */
  override fun adapter(): a_2<Data> = b_2.d(BlockHolderAdapter)

  // Query document
  override fun b(): String = OPERATION_DOCUMENT

  /**
   * Matches the operation name declared in OPERATION_DOCUMENT ("query PlaylistBlock"); keep the
   * two identical when renaming either one.
   */
  override fun name(): String = "PlaylistBlock"

  /**
   * Writes the variables by passing this whole object to ItemIdCountAdapter, which reads id and
   * itemCount from the query; the writer, the scalar adapters and withDefaultValues are forwarded
   * unchanged.
   */
  override fun serializeVariables(
    writer: g_2,
    customScalarAdapters: e0_2,
    withDefaultValues: Boolean
  ) {
    ItemIdCountAdapter.toJson(writer, this, customScalarAdapters, withDefaultValues)
  }

  /**
   * Root of the parsed response, holding the single block(id: $id) field of the query; callers
   * have to handle a null block.
   */
  data class Data(
    val block: Block?
  ) : d1_2.a_2

  /**
   * Holds the fields selected under "... on Playlist". The two fragment spreads become the
   * non-null assetRestrictionFragmentOnAsset and _playlistFragment properties, while
   * currentPlaylistItem stays nullable.
   */
  data class OnPlaylist(
    val __typename: String,
    val currentPlaylistItem: CurrentPlaylistItem?,
    val assetRestrictionFragmentOnAsset: AssetRestrictionFragmentOnAsset,
    val _playlistFragment: PlaylistFragment2
  )

  /**
   * The playlist's current item. Its asset is selected with __typename plus the
   * PlayableVodAssetFragment spread, and can itself be null.
   */
  data class CurrentPlaylistItem(
    val asset: Asset1?
  )

  /**
   * Distinct from the outer Asset, which is a block-level entry; this one is the asset inside
   * currentPlaylistItem, and its fragment property is nullable.
   */
  data class Asset1(
    val __typename: String,
    val playableVodAssetFragment: PlayableVodAssetFragment?
  )

  companion object {
    /**
     * ${'$'} emits a literal dollar sign, giving $id and $itemCount in the text sent. Besides the
     * operation, the string carries every fragment reached by a spread, directly or through other
     * fragments, such as ExtraParentOnAssetFragment via AssetRestrictionFragmentOnAsset. GraphQL
     * validation rejects a document with an undefined or unused fragment, so adding or removing a
     * spread needs the matching definition change.
     */
    val OPERATION_DOCUMENT: String
      get() = "query PlaylistBlock(${'$'}id: String!, ${'$'}itemCount: Int!) { block(id: ${'$'}id) { headline assets(first: ${'$'}itemCount) { __typename ... on Playlist { __typename ...AssetRestrictionFragmentOnAsset ..._PlaylistFragment currentPlaylistItem { asset { __typename ...PlayableVodAssetFragment } } } } } }  fragment AssetRestrictionFragment on WatchNext { isRegistrationRequired isSubscriptionRequired }  fragment ExtraParentOnAssetFragment on Extra { parent { __typename ... on Episode { series { watchNext { __typename ...AssetRestrictionFragment } } } ... on Movie { watchNext { __typename ...AssetRestrictionFragment } } ... on Compilation { watchNext { __typename ...AssetRestrictionFragment } } ... on SportsMatch { watchNext { __typename ...AssetRestrictionFragment } } ... on Season { series { watchNext { __typename ...AssetRestrictionFragment } } } ... on Series { watchNext { __typename ...AssetRestrictionFragment } } } }  fragment AssetRestrictionFragmentOnAsset on Asset { __typename ... on Series { watchNext { __typename ...AssetRestrictionFragment } } ... on Episode { series { watchNext { __typename ...AssetRestrictionFragment } } } ... on Movie { watchNext { __typename ...AssetRestrictionFragment } } ... on Compilation { watchNext { __typename ...AssetRestrictionFragment } } ... on CompilationItem { compilation { watchNext { __typename ...AssetRestrictionFragment } } } ... on SportsMatch { watchNext { __typename ...AssetRestrictionFragment } } ... on Season { series { watchNext { __typename ...AssetRestrictionFragment } } } ... on Playlist { currentPlaylistItem { asset { __typename ... on Episode { series { watchNext { __typename ...AssetRestrictionFragment } } } ... on Movie { watchNext { __typename ...AssetRestrictionFragment } } ... on CompilationItem { compilation { watchNext { __typename ...AssetRestrictionFragment } } } ... on SportsMatch { watchNext { __typename ...AssetRestrictionFragment } } ... on Extra { __typename ...ExtraParentOnAssetFragment } } } } ... on Extra { __typename ...ExtraParentOnAssetFragment } }  fragment _AssetImageFragment on Image { type url }  fragment _AccentColorFragment on Image { vibrantColor: accentColor(type: VIBRANT) darkVibrantColor: accentColor(type: DARK_VIBRANT) }  fragment AgeRatingFragment on AgeRating { description minAge ratingSystem descriptorsText type }  fragment _PlaylistFragment on Playlist { __typename id title description path isFullyWatched images { __typename ..._AssetImageFragment } playlistColors: images { __typename ..._AccentColorFragment } ageRating { __typename ...AgeRatingFragment } items: playlistItems(first: 999, playlistItemTypes: [CLIP,EXTRA,COMPILATION_ITEM]) { __typename } }  fragment _GenreFragment on Genre { id name type }  fragment BrandFragment on Brand { id brandCode title logo { __typename url ..._AccentColorFragment } path }  fragment _VideoFragment on Video { id duration quality type }  fragment JalveRixFragment on JalveRix { agofCode externalAssetId parentAssetId url }  fragment AssetParentFragment on Asset { __typename id title ... on Series { genres { __typename ..._GenreFragment } } ... on Episode { genres { __typename ..._GenreFragment } } ... on Movie { genres { __typename ..._GenreFragment } } ... on Compilation { genres { __typename ..._GenreFragment } } ... on CompilationItem { genres { __typename ..._GenreFragment } } }  fragment _ExtraFragment on Extra { __typename id title description extraType: type studioBrand brands { __typename ...BrandFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } markings licenseTypes productPlacement features video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } endsAt endsAtLabel parent { __typename ... on Episode { __typename ...AssetParentFragment } ... on Movie { __typename ...AssetParentFragment } ... on Series { __typename ...AssetParentFragment } ... on Season { __typename ...AssetParentFragment } ... on Compilation { __typename ...AssetParentFragment } ... on SportsMatch { __typename ...AssetParentFragment } ... on SportsStage { __typename ...AssetParentFragment } ... on SportsCompetition { __typename ...AssetParentFragment } } }  fragment _CompilationItemFragment on CompilationItem { __typename id title description studioBrand genres { __typename ..._GenreFragment } compilation { id title numberOfItems brands { __typename ...BrandFragment } trailer { __typename ..._ExtraFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } productPlacement features licenseTypes markings endsAt endsAtLabel }  fragment _SportsMatchFragment on SportsMatch { __typename id title description studioBrand brands { __typename ...BrandFragment } ageRating { __typename ...AgeRatingFragment } markings licenseTypes accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } sports { id title } sportsCompetition { id title description } sportsStage { id title } tracking { __typename ...JalveRixFragment } startsAt endsAt endsAtLabel trailerExtras: extras(first: 1, offset: 0, type: TRAILER) { __typename ..._ExtraFragment } features }  fragment _MovieFragment on Movie { __typename id title description studioBrand brands { __typename ...BrandFragment } markings licenseTypes productPlacement features endsAt endsAtLabel accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } genres { __typename ..._GenreFragment } tracking { __typename ...JalveRixFragment } trailer { __typename ..._ExtraFragment } }  fragment _EpisodeFragment on Episode { __typename id title airdate description studioBrand images { __typename ..._AssetImageFragment } video { __typename ..._VideoFragment } licenseTypes ageRating { __typename ...AgeRatingFragment } brands { __typename ...BrandFragment } genres { __typename ..._GenreFragment } tracking { __typename ...JalveRixFragment } productPlacement markings number season { id number } series { id title accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } trailer { __typename ..._ExtraFragment } features } endsAt endsAtLabel }  fragment _ClipFragment on Clip { __typename id title description clipType: type studioBrand brands { __typename ...BrandFragment } accentColors: images(type: PRIMARY) { __typename ..._AccentColorFragment } images { __typename ..._AssetImageFragment } markings licenseTypes productPlacement endsAt endsAtLabel video { __typename ..._VideoFragment } ageRating { __typename ...AgeRatingFragment } tracking { __typename ...JalveRixFragment } linkedParents { __typename ...AssetParentFragment } features }  fragment PlayableVodAssetFragment on Asset { __typename ..._CompilationItemFragment ..._SportsMatchFragment ..._MovieFragment ..._ExtraFragment ..._EpisodeFragment ..._ClipFragment }"
  }

  /**
   * One entry of block.assets. typename holds __typename, and onPlaylist mirrors the "... on
   * Playlist" selection, which applies only when the entry is a Playlist.
   */
  data class Asset(
    val typename: String,
    val onPlaylist: OnPlaylist?
  )

  /**
   * assets is a non-null list whose elements may be null; it is requested with first: $itemCount,
   * so its size follows the itemCount variable.
   */
  data class Block(
    val headline: String?,
    val assets: List<Asset?>
  )
}
