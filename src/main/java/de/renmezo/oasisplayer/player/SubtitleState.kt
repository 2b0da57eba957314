/*
 * Serializable subtitle record whose fields all have defaults, with origin defaulting to
 * SourceOrigin.API's value.
 */
package de.renmezo.oasisplayer.player

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import garbezo.SourceOrigin

@Serializable
@Keep
data class SubtitleState(
    val id: String? = null,
    val label: String? = null,
    val language: String? = null,
    val origin: String = SourceOrigin.API.value
)
