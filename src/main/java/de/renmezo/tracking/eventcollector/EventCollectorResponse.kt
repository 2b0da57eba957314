/*
 * Holds the reply to an event post, where the JSON key request_id maps to requestId and may be
 * null.
 */
package de.renmezo.tracking.eventcollector

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class EventCollectorResponse(
    @SerialName("request_id")
    val requestId: String?
)
