package de.renmezo.omniplayer.soeg.privotix.model.request

import androidx.annotation.Keep
import app.time.PlaybackTimeWindow
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults apply per instance: contentIds maps contentId to an IdContent with that id, and iat,
 * nbf, exp come from PlaybackTimeWindow.getCurrentWindow(). Flags are strings like "true" and "0", not
 * booleans.
 */
@Serializable
@Keep
data class SoegFetcherRequest(
    val contentId: String,
    @SerialName("content_ids")
    val contentIds: Map<String, IdContent> = mapOf(contentId to IdContent(id = contentId)),
    @SerialName("secure_delivery")
    val secureDelivery: String = "true",
    @SerialName("max_bandwidth")
    val maxBandwidth: Double? = null,
    @SerialName("miratoken")
    val miraToken: String? = null,
    @SerialName("ab_test_allowed")
    val abTestAllowed: String? = "0",

    val iat: Double = PlaybackTimeWindow.getCurrentWindow().first.toDouble(),
    val nbf: Double = PlaybackTimeWindow.getCurrentWindow().second.toDouble(),
    val exp: Double = PlaybackTimeWindow.getCurrentWindow().third.toDouble()
)
