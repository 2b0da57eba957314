package de.renmezo.oasisplayer.player

import androidx.annotation.Keep
import de.renmezo.oasisplayer.json.DrmContainerSerializer
import kotlinx.serialization.Serializable

/**
 * A playable source as the player's JSON hands it over: its address, its MIME type and, for protected
 * streams, the licence data of each DRM system.
 */
@Keep
@Serializable
data class JSSource(
    val url: String? = null,
    val mimetype: String? = null,
    val drm: Drm? = null,
) {
    @Keep
    @Serializable
    data class Drm(
        val widevine: DrmContainer? = null,
        val playready: DrmContainer? = null,
    ) {
        /** The licence data of the system [DrmType.fromDrm] picks: Widevine before PlayReady. */
        val container: DrmContainer?
            get() = widevine ?: playready

        @Keep
        @Serializable(with = DrmContainerSerializer::class)
        data class DrmContainer(
            val licenseUrl: String? = null,
            val certificateUrl: String? = null,
            val token: String? = null,
        )
    }
}
