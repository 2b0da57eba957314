/*
 * Serializable url and cdn pair; either stays null when absent from input.
 */
package de.renmezo.omniplayer.soeg.privotix.model.response

import kotlinx.serialization.Serializable

@Serializable
data class Clear(
    val url: String? = null,
    val cdn: String? = null
)
