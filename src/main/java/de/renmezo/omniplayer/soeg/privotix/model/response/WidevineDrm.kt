/*
 * Serializable DRM details nested in Widevine.drm; each string field decodes to null when absent.
 */
package de.renmezo.omniplayer.soeg.privotix.model.response

import kotlinx.serialization.Serializable

@Serializable
 data class WidevineDrm(
    val licenseAcquisitionUrl: String? = null,
    val token: String? = null,
    val vmpCertificateUrl: String? = null
)
