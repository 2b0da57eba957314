/*
 * Serializable subtitle descriptor whose id prefers the label and falls back to the language.
 */
package de.renmezo.oasisplayer.player

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class Subtitle(val label: String? = null, val language: String? = null) {
    val id: String?
        get() = label ?: language
}
