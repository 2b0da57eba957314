package info.countdown

import app.teaser2.VasId
import de.renmezo.pluggable.core.apollo.AgeRating

/**
 * Data the [OverlayBuilder] builds [OverlayInfo] items from
 */
sealed class OverlayEvent {
    /**
     * Data for when the asset content starts
     */
    data class OnAssetContentStartedData(
        val videoId: VasId?,
        val fskData: AgeRating?,
        val productPlacementBrandUrl: String?,
        val productPlacement: Boolean?
    ) : OverlayEvent() {
        /**
         * Computed in the body, not the constructor, so it is left out of equals, hashCode and
         * copy.
         */
        val hasFskData = fskData != null
    }

    /**
     * Data for when the ad content finishes
     */
    data class OnAdContentFinishedData(
        val videoId: VasId?,
        val productPlacementBrandUrl: String?,
        val productPlacement: Boolean?
    ) : OverlayEvent()
}
