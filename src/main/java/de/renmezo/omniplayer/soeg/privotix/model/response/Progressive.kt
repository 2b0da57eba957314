/*
 * Holds an optional Clear entry, left null when its key is missing.
 */
package de.renmezo.omniplayer.soeg.privotix.model.response

import kotlinx.serialization.Serializable

@Serializable
data class Progressive(
    val clear: Clear? = null,
)
