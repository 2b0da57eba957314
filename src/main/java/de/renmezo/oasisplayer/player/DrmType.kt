/*
 * Maps a source's DRM block to one scheme: null is CLEAR, Widevine wins over PlayReady, otherwise
 * UNKNOWN.
 */
package de.renmezo.oasisplayer.player

enum class DrmType {
    CLEAR, WIDEVINE, PLAYREADY, UNKNOWN;

    companion object {
        fun fromDrm(drm: JSSource.Drm?): DrmType {
            if (drm == null) return CLEAR
            if (drm.widevine != null) return WIDEVINE
            if (drm.playready != null) return PLAYREADY
            return UNKNOWN
        }
    }
}
