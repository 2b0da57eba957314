package ads.player

import android.media.MediaDrm
import android.media.UnsupportedSchemeException
import androidx.media3.common.C
import app.model.featureLogger
import de.ixviren.omniplayer.api.VideoSource

/**
 * Utility class to handle Widevine security level related operations.
 */
internal class WidevineSecurity {
    private val logger by featureLogger()

    /**
     * Attempts to read the current Widevine security level.
     *
     * @return The security level as a String (e.g. "L3") or null if
     *  the device doesn't support Widevine.
     */
    private fun querySecurityLevel(): String? {
        // Declared outside try so finally can release it even if getPropertyString throws.
        var mediaDrm: MediaDrm? = null
        return try {
            mediaDrm = MediaDrm(C.WIDEVINE_UUID)
            mediaDrm.getPropertyString("securityLevel")
        } catch (e: UnsupportedSchemeException) {
            logger.info { "Error while getting the Widevine security level: ${e.stackTraceToString()}" }
            null
        } finally {
            // MediaDrm holds native resources and is released on every path.
            mediaDrm?.release()
        }
    }

    /**
     * Inspects the device's Widevine security level and returns an adjusted VideoSource.
     *
     * If the device only supports software decryption ("L3"),
     * and the video contains an embedded fallback DRM configuration,
     * this method will return a new VideoSource built from the fallback
     * instead of the original one.
     *
     * If security level is higher (e.g. "L1") or cannot be determined, the original VideoSource is returned unchanged.
     *
     * @param videoSource The input video source
     * @return A modified VideoSource if fallback DRM is applied, otherwise the original.
     */
    fun applySecurityFallback(videoSource: VideoSource): VideoSource {
        val securityLevel = querySecurityLevel()
        logger.warn { "DRM Security Level: $securityLevel" }

        // Any level other than "L3", including null, keeps the original source. "L1" gives the
        // original; "L3" with a fallback gives the fallback.
        val allowHwDecoding = securityLevel != "L3"
        val fallback = videoSource.fallback

        return if (fallback != null && !allowHwDecoding) {
            // Apply fallback DRM to the video source
            VideoSource(
                url = fallback.url,
                mimeType = fallback.mimeType,
                sourceType = videoSource.sourceType,
                drm = fallback.drm
            )
        } else {
            // No fallback needed; use original source
            videoSource
        }
    }
}
