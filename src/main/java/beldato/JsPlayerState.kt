package beldato

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Player state snapshot passed to the JS side. Every field is optional and
 * only encoded when set.
 */
@Serializable
@SerialName("de.renmezo.omni.ads.client.internal.beldato.JsPlayerState")
data class JsPlayerState(
    val audioTrackLanguage: String? = null,
    val contentDuration: Double? = null,
    val height: Double? = null,
    val isFullscreen: Boolean? = null,
    val isLivestream: Boolean? = null,
    val isMuted: Boolean? = null,
    val omidPartner: String? = null,
    val omidVersion: String? = null,
    val resumePosition: Double? = null,
    val version: String? = null,
    val videoQuality: JsVideoQualityClass? = null,
    val volume: Double? = null,
    val width: Double? = null,
) {
    /**
     * The empty companion object gives a receiver, so extension functions can be called as
     * JsPlayerState.name() without an instance.
     */
    companion object
}
