/*
 * Holds one response fragment on an asset as nested immutable data classes, where the nullable on*
 * fields are per-type branches next to the asset's __typename. Most branches lead, directly or
 * through a series or compilation, to a watchNext object that carries an AssetRestrictionFragment,
 * while extra branches carry an ExtraParentOnAssetFragment instead. A playlist adds one more level
 * through its current item's asset, whose own branches repeat the episode, movie, compilation
 * item, sports match and extra paths.
 */
package app.graphql.response

import apollo.api.FragmentData

/**
 * Each on* field is nullable, so readers should pick the branch by checking fields for null rather
 * than assume one is set, and a null anywhere along a path means nothing is reachable there.
 */
data class AssetRestrictionFragmentOnAsset(
  val __typename: String,
  val onSeries: OnSeries?,
  val onEpisode: OnEpisode?,
  val onMovie: OnMovie?,
  val onCompilation: OnCompilation?,
  val onCompilationItem: OnCompilationItem?,
  val onSportsMatch: OnSportsMatch?,
  val onSeason: OnSeason?,
  val onPlaylist: OnPlaylist?,
  val onExtra: OnExtra1?,
) : FragmentData {
  data class OnSeries(
    val watchNext: WatchNext?,
  )

  /**
   * WatchNext through WatchNext10 have identical fields but are distinct types, one per path, so a
   * value from one branch cannot be passed where another is expected without copying its fields.
   */
  data class WatchNext(
    val __typename: String,
    val assetRestrictionFragment: AssetRestrictionFragment,
  )

  /**
   * An episode reaches its restriction data through its series, never through a watchNext of its
   * own.
   */
  data class OnEpisode(
    val series: Series?,
  )

  data class Series(
    val watchNext: WatchNext1?,
  )

  data class WatchNext1(
    val __typename: String,
    val assetRestrictionFragment: AssetRestrictionFragment,
  )

  data class OnMovie(
    val watchNext: WatchNext2?,
  )

  data class WatchNext2(
    val __typename: String,
    val assetRestrictionFragment: AssetRestrictionFragment,
  )

  data class OnCompilation(
    val watchNext: WatchNext3?,
  )

  data class WatchNext3(
    val __typename: String,
    val assetRestrictionFragment: AssetRestrictionFragment,
  )

  data class OnCompilationItem(
    val compilation: Compilation?,
  )

  data class Compilation(
    val watchNext: WatchNext4?,
  )

  data class WatchNext4(
    val __typename: String,
    val assetRestrictionFragment: AssetRestrictionFragment,
  )

  data class OnSportsMatch(
    val watchNext: WatchNext5?,
  )

  data class WatchNext5(
    val __typename: String,
    val assetRestrictionFragment: AssetRestrictionFragment,
  )

  data class OnSeason(
    val series: Series1?,
  )

  data class Series1(
    val watchNext: WatchNext6?,
  )

  data class WatchNext6(
    val __typename: String,
    val assetRestrictionFragment: AssetRestrictionFragment,
  )

  /**
   * A null currentPlaylistItem or asset ends this path with no restriction data.
   */
  data class OnPlaylist(
    val currentPlaylistItem: CurrentPlaylistItem?,
  )

  data class CurrentPlaylistItem(
    val asset: Asset?,
  )

  /**
   * Used by Asset.onExtra for the nested playlist path, while OnExtra1 serves the top-level branch
   * with the same fields.
   */
  data class OnExtra(
    val __typename: String,
    val extraParentOnAssetFragment: ExtraParentOnAssetFragment,
  )

  /**
   * Has no series, season, playlist or compilation branch, so a playlist path nests only one asset
   * level deep.
   */
  data class Asset(
    val __typename: String,
    val onEpisode: OnEpisode1?,
    val onMovie: OnMovie1?,
    val onCompilationItem: OnCompilationItem1?,
    val onSportsMatch: OnSportsMatch1?,
    val onExtra: OnExtra?,
  )

  data class OnEpisode1(
    val series: Series2?,
  )

  data class Series2(
    val watchNext: WatchNext7?,
  )

  data class WatchNext7(
    val __typename: String,
    val assetRestrictionFragment: AssetRestrictionFragment,
  )

  data class OnMovie1(
    val watchNext: WatchNext8?,
  )

  data class WatchNext8(
    val __typename: String,
    val assetRestrictionFragment: AssetRestrictionFragment,
  )

  data class OnCompilationItem1(
    val compilation: Compilation1?,
  )

  data class Compilation1(
    val watchNext: WatchNext9?,
  )

  data class WatchNext9(
    val __typename: String,
    val assetRestrictionFragment: AssetRestrictionFragment,
  )

  data class OnSportsMatch1(
    val watchNext: WatchNext10?,
  )

  data class WatchNext10(
    val __typename: String,
    val assetRestrictionFragment: AssetRestrictionFragment,
  )

  data class OnExtra1(
    val __typename: String,
    val extraParentOnAssetFragment: ExtraParentOnAssetFragment,
  )
}
