/*
 * Builds the lists of overlay items for two moments of playback: when asset content starts and
 * when ad content finishes. Both builders return an empty list unless the product placement marker
 * flag is on and the video id is VOD or ODC, or the hardcoded product placement flag is on. Asset
 * start can add an FSK item before the product placement item, while ad finish adds only the
 * product placement item. When the hardcoded flag is on and the built list has fewer than two
 * items, addDebugItems swaps the list for a fixed one.
 */
package info.countdown

import app.teaser2.VasId
import de.renmezo.pluggable.core.apollo.AgeRating
import flags.FeatureFlag
import features.FeatureFlags

/**
 * Builder of overlay items shown together on the screen
 * (without player control coupling, like presenter does)
 */
object OverlayBuilder {

    /**
     * Returns items unchanged unless debugFlag is set and the list has fewer than two entries. In
     * that case it returns a new list and drops the input entries, so a single real
     * ProductPlacement is replaced by one with a null logo and hasProductPlacement true.
     */
    private fun addDebugItems(
        items: List<OverlayInfo>,
        shouldAddFSK: Boolean = true,
        debugFlag: Boolean,
        videoId: VasId?
    ) = if (debugFlag && items.size < 2) {
        mutableListOf<OverlayInfo>().apply {
            if (shouldAddFSK) {
                add(
                    OverlayInfo.FSKInfo(
                        fskAgeRating = AgeRating(
                            "ALTERSFREIGABE",
                            16,
                            null
                        )
                    )
                )
            }
            add(
                OverlayInfo.ProductPlacement(
                    brandLogoUrl = null,
                    videoId = videoId,
                    hasProductPlacement = true
                )
            )
        }
    } else {
        items
    }

    /**
     * A null videoId counts as not VOD or ODC through the elvis. The hardcoded flag on its own
     * enables the overlays for any video, even one with no id.
     */
    private fun isProductPlacementEnabled(videoId: VasId?, featureFlags: FeatureFlags) =
        ((featureFlags.isEnabled(FeatureFlag.ENABLE_PRODUCT_PLACEMENT_MARKER)) &&
                (videoId?.isVodOrOdc ?: false)) || isHardcodedProductPlacementEnabled(featureFlags)

    private fun isHardcodedProductPlacementEnabled(featureFlags: FeatureFlags) =
        featureFlags.isEnabled(FeatureFlag.ENABLE_HARDCODED_PRODUCT_PLACEMENT)

    /**
     * With the hardcoded flag on, this one-item list is always under two entries, so addDebugItems
     * replaces it with its fixed product placement item.
     */
    fun forAdContentFinished(data: OverlayEvent.OnAdContentFinishedData?, featureFlags: FeatureFlags) =
        if (isProductPlacementEnabled(data?.videoId, featureFlags)) {
            listOf(
                OverlayInfo.ProductPlacement(
                    brandLogoUrl = data?.productPlacementBrandUrl,
                    videoId = data?.videoId,
                    hasProductPlacement = data?.productPlacement
                )
            ).let {
                addDebugItems(
                    it,
                    shouldAddFSK = false,
                    debugFlag = isHardcodedProductPlacementEnabled(featureFlags),
                    videoId = data?.videoId
                )
            }
        } else listOf()

    fun forAssetContentStarted(data: OverlayEvent.OnAssetContentStartedData?, featureFlags: FeatureFlags) =
        if (isProductPlacementEnabled(data?.videoId, featureFlags)) {
            // True only when fskData is non-null, because hasFskData is computed from fskData.
            val shouldAddFSK = data?.hasFskData == true
            mutableListOf<OverlayInfo>().apply {
                if (shouldAddFSK) {
                    data?.fskData?.let {
                        var label = it.label
                        // Keeps only the text before the first colon and trims it, so a label "X :
                        // Y" becomes "X". A null label is left as null.
                        if (label?.contains(":") == true) {
                            label = label.split(":")[0].trim()
                        }
                        // Copies the rating so that only the label changes and its other fields
                        // are kept.
                        add(OverlayInfo.FSKInfo(fskAgeRating = it.copy(label = label)))
                    }
                }
                add(
                    OverlayInfo.ProductPlacement(
                        brandLogoUrl = data?.productPlacementBrandUrl,
                        videoId = data?.videoId,
                        hasProductPlacement = data?.productPlacement
                    )
                )
            }.let {
                // An FSK item plus a product placement item makes two entries, so the debug list
                // is used only when no FSK item was added.
                addDebugItems(
                    it,
                    debugFlag = isHardcodedProductPlacementEnabled(featureFlags),
                    videoId = data?.videoId
                )
            }
        } else listOf()
}
