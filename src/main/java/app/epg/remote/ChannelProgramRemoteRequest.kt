/*
 * Parameters for a program query across channels within a time window, filtered by genre.
 */
package app.epg.remote

import java.time.Instant

data class ChannelProgramRemoteRequest(
    val from: Instant,
    val to: Instant,
    val limit: Int,
    val genres: List<String>,
    val excludeCurrentEvents: Boolean,
)
