/*
 * Holds one DRM scheme's license URL, certificate URL and token, each optional.
 */
package de.ixviren.omniplayer.api

import androidx.annotation.Keep

@Keep
data class DrmContainer(
    val licenseUrl: String? = null,
    val certificateUrl: String? = null,
    val token: String? = null,
)
