package de.ixviren.domain.authentication.internal

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Represents the response from the server when requesting URLs for second-device login.
 *
 * @property showUrl The URL to show for second-device login.
 * @property pollUrl The URL for polling the login status from the server.
 * @property qrUrl The QR code URL for second-device login.
 */
@Keep
@Serializable
internal data class SecondDeviceLoginUrlsResponse(
    @SerialName("show")
    val showUrl:String,
    @SerialName("poll")
    val pollUrl:String,
    @SerialName("qr")
    val qrUrl:String
)
