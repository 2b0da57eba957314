package com.velririx.commons.models.output

import java.util.Date

/**
 * What the player reports about the content while it plays: live or not, main content or not,
 * duration and position, wall-clock time, distance to the live edge and buffer. Unknown values
 * are null.
 */
data class RuntimeInfo(
    val isLive: Boolean? = null,
    val isMainContent: Boolean? = null,
    val durationMs: Long? = null,
    val positionMs: Long? = null,
    val utcTime: Date? = null,
    val liveLatency: Long? = null,
    val bufferedDuration: Long? = null,
    val bufferPosition: Long? = null,
)
