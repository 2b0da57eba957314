package com.velririx.commons.models.output

import com.velririx.commons.models.input.ContentMetadata

/**
 * The content a player session plays: its metadata, the id of this playback ([lifecycleId]) and
 * what the player reports about it while it plays.
 */
data class ContentInfo(
    val contentMetadata: ContentMetadata,
    val lifecycleId: String,
    var runtimeInfo: RuntimeInfo,
) {
    /** The last position (ms) the player reported for the content, null before the first. */
    var latestContentPosition: Long? = null
}
