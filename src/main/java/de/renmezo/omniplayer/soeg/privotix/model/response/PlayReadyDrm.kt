/*
 * Serializable PlayReady license-acquisition URL and token; each one is null when its key is
 * absent.
 */
package de.renmezo.omniplayer.soeg.privotix.model.response

import kotlinx.serialization.Serializable

@Serializable
data class PlayReadyDrm(
    val licenseAcquisitionUrl: String? = null,
    val token: String? = null
) {
    companion object
}
