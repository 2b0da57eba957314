/*
 * Decodes up to three optional stream variants; any key missing from the input decodes as null
 * without error.
 */
package de.renmezo.omniplayer.soeg.privotix.model.response

import kotlinx.serialization.Serializable

@Serializable
data class Dash(
    val clear: Clear? = null,
    val playready: PlayReady? = null,
    val widevine: Widevine? = null
) {
    companion object
}
