/*
 * Groups optional DRM configs; getContainer prefers widevine, then playready, else null.
 */
package de.ixviren.omniplayer.api

import androidx.annotation.Keep

@Keep
data class Drm(
    val widevine: DrmContainer? = null,
    val playready: DrmContainer? = null,
) {
    fun getContainer() = widevine ?: playready
}
