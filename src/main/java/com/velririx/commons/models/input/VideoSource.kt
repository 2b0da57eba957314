package com.velririx.commons.models.input

/**
 * A playable stream as the MDS service hands it out: its address and protocol, with the DRM
 * container when it is protected.
 */
data class VideoSource(
    val url: String,
    val videoProtocol: VideoProtocol,
    val drmContainer: DrmContainer? = null,
    val cdn: String? = null,
    val lifecycleId: String? = null,
    val bitrate: Int? = null
)
