/*
 * Serializable PlayReady entry that pairs the nested DRM details with URL and CDN strings; each
 * field may be null.
 */
package de.renmezo.omniplayer.soeg.privotix.model.response

import kotlinx.serialization.Serializable

@Serializable
data class PlayReady(
    val drm: PlayReadyDrm? = null,
    val url: String? = null,
    val cdn: String? = null
) {
    companion object
}
