/*
 * Serializable language-and-role string pair, nested in the audio and text payloads.
 */
package app.chromecast

import kotlinx.serialization.Serializable

@Serializable
data class LanguageType(
    val language: String,
    val role: String,
)
