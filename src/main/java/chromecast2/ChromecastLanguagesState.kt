/*
 * Holds the current and available audio and text languages, each nullable and null by default.
 */
package chromecast2

import app.teaser2.LanguageData

data class ChromecastLanguagesState(
    val currentAudioLanguage: LanguageData? = null,
    val currentTextLanguage: LanguageData? = null,
    val availableAudioLanguages: List<LanguageData>? = null,
    val availableTextLanguages: List<LanguageData>? = null
)
