/*
 * Same shape as SetAudioMessageData, but its nested LanguageType is keyed textLanguage.
 */
package app.chromecast

import kotlinx.serialization.Serializable

@Serializable
data class SetTextMessageData(
    val textLanguage: LanguageType,
)
