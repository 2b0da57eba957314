/*
 * Classifies a Drm value by which scheme field is set; a missing Drm means clear content.
 */
package ads.player

import de.ixviren.omniplayer.api.Drm

internal enum class DrmType {
    CLEAR,
    WIDEVINE,
    PLAYREADY,
    UNKNOWN;

    companion object {
        fun fromDrm(drm: Drm?): DrmType =
            when {
                drm == null -> CLEAR
                // Widevine is checked first, so a Drm carrying both schemes maps to WIDEVINE.
                drm.widevine != null -> WIDEVINE
                drm.playready != null -> PLAYREADY
                else -> UNKNOWN
            }
    }
}
