/*
 * Typed model of a response object whose optional parent carries a __typename and six optional
 * type-specific slots. Each slot leads, either directly or through a Series or Series1 wrapper, to
 * one of six WatchNext classes. All six share the same two fields: a __typename and a required
 * AssetRestrictionFragment.
 */
package app.graphql.response

data class ExtraParentOnAssetFragment(
    val parent: Parent?
) : pb.t0_2 {
    data class Parent(
        val __typename: String,
        val onEpisode: OnEpisode?,
        val onMovie: OnMovie?,
        val onCompilation: OnCompilation?,
        val onSportsMatch: OnSportsMatch?,
        val onSeason: OnSeason?,
        val onSeries: OnSeries?
    )

    /**
     * Episode and Season reach watchNext one level deeper than the other four slots, through their
     * series field.
     */
    data class OnEpisode(
        val series: Series?
    )

    data class OnMovie(
        val watchNext: WatchNext1?
    )

    data class OnCompilation(
        val watchNext: WatchNext2?
    )

    data class OnSportsMatch(
        val watchNext: WatchNext3?
    )

    data class OnSeason(
        val series: Series1?
    )

    data class OnSeries(
        val watchNext: WatchNext5?
    )

    data class Series(
        val watchNext: WatchNext?
    )

    data class Series1(
        val watchNext: WatchNext4?
    )

    /**
     * The six WatchNext classes have identical fields, but as separate data classes, instances of
     * two different ones never compare equal even when their values match.
     */
    data class WatchNext(
        val __typename: String,
        val assetRestrictionFragment: AssetRestrictionFragment
    )

    data class WatchNext1(
        val __typename: String,
        val assetRestrictionFragment: AssetRestrictionFragment
    )

    data class WatchNext2(
        val __typename: String,
        val assetRestrictionFragment: AssetRestrictionFragment
    )

    data class WatchNext3(
        val __typename: String,
        val assetRestrictionFragment: AssetRestrictionFragment
    )

    data class WatchNext4(
        val __typename: String,
        val assetRestrictionFragment: AssetRestrictionFragment
    )

    data class WatchNext5(
        val __typename: String,
        val assetRestrictionFragment: AssetRestrictionFragment
    )
}
