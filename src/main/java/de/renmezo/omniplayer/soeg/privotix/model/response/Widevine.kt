/*
 * Serializable response model; absent drm, url or cdn fields decode to null.
 */
package de.renmezo.omniplayer.soeg.privotix.model.response

import kotlinx.serialization.Serializable

@Serializable
 data class Widevine(
    val drm: WidevineDrm? = null,
    val url: String? = null,
    val cdn: String? = null
)
