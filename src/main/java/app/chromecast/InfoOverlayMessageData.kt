/*
 * Serializable payload carrying a title and a message, both required non-null strings.
 */
package app.chromecast

import kotlinx.serialization.Serializable

@Serializable
data class InfoOverlayMessageData(
    val title: String,
    val message: String,
)
