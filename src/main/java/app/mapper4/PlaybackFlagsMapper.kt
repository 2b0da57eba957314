/*
 * Derives an asset's subscription and registration requirements from a restriction fragment.
 * mapSeason asks findRestriction for the first watch-next restriction it can reach. It looks on
 * the asset itself, then through its series or compilation. After that it tries the current
 * playlist item's asset, then an extra's parent. Every lookup is an elvis chain that stops at its
 * first non-null result, so the order of the chain decides which source wins.
 */
package app.mapper4

import app.catalog2.AssetRestriction
import app.graphql.mapper.SeasonMapper
import app.graphql.response.AssetRestrictionFragment
import app.graphql.response.AssetRestrictionFragmentOnAsset
import app.graphql.response.ExtraParentOnAssetFragment

class PlaybackFlagsMapper : SeasonMapper {

    private fun findMetadataFromPlayback(
        extraParent: ExtraParentOnAssetFragment?
    ): AssetRestrictionFragment? {
        // Without an extra parent there is nothing to search.
        val parent = extraParent?.parent ?: return null

        // Episodes and seasons take the restriction of their series, not their own.
        return parent.onSportsMatch?.watchNext?.assetRestrictionFragment
            ?: parent.onEpisode?.series?.watchNext?.assetRestrictionFragment
            ?: parent.onMovie?.watchNext?.assetRestrictionFragment
            ?: parent.onCompilation?.watchNext?.assetRestrictionFragment
            ?: parent.onSeason?.series?.watchNext?.assetRestrictionFragment
            ?: parent.onSeries?.watchNext?.assetRestrictionFragment
    }

    private fun findMetadataFromAsset(
        curr: AssetRestrictionFragmentOnAsset.Asset?
    ): AssetRestrictionFragment? {
        return curr?.onSportsMatch?.watchNext?.assetRestrictionFragment
            ?: curr?.onEpisode?.series?.watchNext?.assetRestrictionFragment
            ?: curr?.onMovie?.watchNext?.assetRestrictionFragment
            ?: curr?.onCompilationItem?.compilation?.watchNext?.assetRestrictionFragment
            ?: findMetadataFromPlayback(curr?.onExtra?.extraParentOnAssetFragment)
    }

    private fun findRestriction(
        fragment: AssetRestrictionFragmentOnAsset?
    ): AssetRestrictionFragment? {
        // Direct variants are checked first, in this order; the playlist and extra lookups run
        // only when none of them yields a restriction.
        return fragment?.onSeries?.watchNext?.assetRestrictionFragment
            ?: fragment?.onEpisode?.series?.watchNext?.assetRestrictionFragment
            ?: fragment?.onCompilation?.watchNext?.assetRestrictionFragment
            ?: fragment?.onMovie?.watchNext?.assetRestrictionFragment
            ?: fragment?.onCompilationItem?.compilation?.watchNext?.assetRestrictionFragment
            ?: fragment?.onSportsMatch?.watchNext?.assetRestrictionFragment
            ?: fragment?.onSeason?.series?.watchNext?.assetRestrictionFragment
            ?: findMetadataFromAsset(fragment?.onPlaylist?.currentPlaylistItem?.asset)
            ?: findMetadataFromPlayback(fragment?.onExtra?.extraParentOnAssetFragment)
    }

    override fun mapSeason(fragment: AssetRestrictionFragmentOnAsset?): AssetRestriction {
        val metadata = findRestriction(fragment)
        // A missing restriction or a null flag counts as not required; only an explicit true sets
        // either flag.
        return AssetRestriction(
            isSubscriptionRequired = metadata?.isSubscriptionRequired == true,
            isAuthenticationRequired = metadata?.isRegistrationRequired == true,
        )
    }
}
