package com.velririx.commons.models.input

/**
 * The licence address of a protected [VideoSource] and its DRM system.
 */
data class DrmContainer(
    val url: String,
    val drmContainerType: DrmType
) {
    enum class DrmType { WIDEVINE, PLAYREADY }
}
