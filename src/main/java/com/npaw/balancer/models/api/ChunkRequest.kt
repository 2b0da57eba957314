package com.npaw.balancer.models.api

import okhttp3.Request

/**
 * timestamp is set when each instance is built, so copy() gives a fresh value.
 */
data class ChunkRequest(
    val request: Request
) {
    // Creation time in milliseconds; not part of equality.
    val timestamp: Long = System.currentTimeMillis()
}
