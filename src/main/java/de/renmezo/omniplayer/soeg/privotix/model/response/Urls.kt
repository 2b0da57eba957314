/*
 * Holds optional Dash and Progressive entries; a missing key leaves its field null.
 */
package de.renmezo.omniplayer.soeg.privotix.model.response

import kotlinx.serialization.Serializable

@Serializable
data class Urls(
    val dash: Dash? = null,
    val progressive: Progressive? = null,
)
