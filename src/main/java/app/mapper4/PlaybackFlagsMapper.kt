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
        // A null extra parent or parent yields no restriction.
        val parent = extraParent?.parent ?: return null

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
        // The playlist's current asset is checked by its own variants before its extra parent.
        return curr?.sportsMatch?.watchNext?.assetRestriction
            ?: curr?.episode?.series?.watchNext?.assetRestriction
            ?: curr?.movie?.watchNext?.assetRestriction
            ?: curr?.compilationItem?.compilation?.watchNext?.assetRestriction
            ?: findMetadataFromPlayback(curr?.extra?.extraParent)
    }

    private fun findRestriction(
        fragment: AssetRestrictionFragmentOnAsset?
    ): AssetRestrictionFragment? {
        // The first non-null restriction wins. Direct variants come first, then the current
        // playlist item's asset, then the extra parent.
        return fragment?.series?.watchNext?.assetRestriction
            ?: fragment?.episode?.series?.watchNext?.assetRestriction
            ?: fragment?.compilation?.watchNext?.assetRestriction
            ?: fragment?.movie?.watchNext?.assetRestriction
            ?: fragment?.compilationItem?.compilation?.watchNext?.assetRestriction
            ?: fragment?.sportsMatch?.watchNext?.assetRestriction
            ?: fragment?.season?.series?.watchNext?.assetRestriction
            ?: findMetadataFromAsset(fragment?.playlist?.currentPlaylistItem?.asset)
            ?: findMetadataFromPlayback(fragment?.extra?.extraParent)
    }

    override fun mapSeason(fragment: AssetRestrictionFragmentOnAsset?): AssetRestriction {
        val metadata = findRestriction(fragment)
        // If no restriction is found, both flags are false; a null flag also counts as false.
        return AssetRestriction(
            subscriptionRequired = metadata?.subscriptionRequired == true,
            registrationRequired = metadata?.registrationRequired == true,
        )
    }
}
