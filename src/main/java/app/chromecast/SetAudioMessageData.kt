/*
 * Serializable payload wrapping one LanguageType, encoded as a nested object under audioLanguage.
 */
package app.chromecast

import kotlinx.serialization.Serializable

@Serializable
data class SetAudioMessageData(
    val audioLanguage: LanguageType,
)
