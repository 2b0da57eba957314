/*
 * Serializable watch time body that maps snake_case JSON keys to properties; @Keep stops shrinking
 * tools from removing or renaming the class.
 */
package de.ixviren.watchtime.data.api

import androidx.annotation.Keep

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class WatchTimeResponse(
    @SerialName("request_id") val requestId: String,
    @SerialName("updated_time") val updatedTime: Long,
    @SerialName("watch_duration") val watchDuration: Long
)
