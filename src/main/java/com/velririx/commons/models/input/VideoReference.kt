package com.velririx.commons.models.input

/**
 * What the player is asked to play: a video or a livestream by id, or a direct stream; [isOdc]
 * tells a livestream that is an on-demand channel.
 */
data class VideoReference(
    val videoId: String? = null,
    val livestreamId: String? = null,
    val videoUrl: String? = null,
    val videoProtocol: VideoProtocol? = null,
    val drmContainer: DrmContainer? = null,
    private val odc: Boolean = false,
) {
    fun isOdc(): Boolean = odc
}
