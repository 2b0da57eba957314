/*
 * Models client data for Chromecast playback as a sealed, kotlinx-serializable hierarchy with a
 * current variant and a deprecated legacy one. Both variants share the ad and playback fields, and
 * @SerialName maps several properties to other JSON keys, such as advertisingId to "idfa".
 */
package de.renmezo.pluggable.chromecast

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Serializing through this sealed base type adds a class discriminator to the JSON, so either
 * variant can be decoded back.
 */
@Serializable
sealed class ChromecastTkClientData {

    /**
     * uncertifiedVendors and npaRb have no defaults, so every instance must set them; gdprConsent
     * falls back to GDPR_CONSENT_NOT_AVAILABLE.
     */
    @Serializable
    @Keep
    data class ChromecastClientData(
        val ppid: String? = null,
        @SerialName("idfa")
        val advertisingId: String? = null,
        val ifa: String? = null,
        @SerialName("idfa_type")
        val ifaType: String? = null,
        @SerialName("startTime")
        val startTimeInSeconds: Float = 0F,
        val adExclude: String? = null,
        @SerialName("noAdCooldown")
        val disableAdCooldown: Boolean = false,
        @SerialName("adconfigurl")
        val adConfigUrl: String? = null,
        val segment: JsonObject? = null,
        val isMuted: Boolean? = null,
        val gdprConsent: String = GDPR_CONSENT_NOT_AVAILABLE,
        val uncertifiedVendors: Boolean,
        @SerialName("npa_rb")
        val npaRb: Boolean,
        val isPlaylistItem: Boolean? = false,
        val webviewUserAgent: String? = "Not available",
        val bundle: String? = null
    ) : ChromecastTkClientData()

    /**
     * Carries one required npa flag in place of the gdprConsent, uncertifiedVendors and npaRb
     * fields of the current variant.
     */
    @Serializable
    @Keep
    @Deprecated("Class will not be used anymore when CMP is in place")
    data class ChromecastClientDataLegacy(
        val ppid: String? = null,
        @SerialName("idfa")
        val advertisingId: String? = null,
        val npa: Boolean,
        @SerialName("startTime")
        val startTimeInSeconds: Float = 0F,
        val adExclude: String? = null,
        @SerialName("noAdCooldown")
        val disableAdCooldown: Boolean = false,
        @SerialName("adconfigurl")
        val adConfigUrl: String? = null,
        val segment: JsonObject? = null,
        val isMuted: Boolean? = null,
        val isPlaylistItem: Boolean? = false,
        val webviewUserAgent: String? = "Not available",
        val bundle: String? = null
    ) : ChromecastTkClientData()

    companion object {
        // Same text as the webviewUserAgent default in both variants.
        const val GDPR_CONSENT_NOT_AVAILABLE = "Not available"
        // Values for adExclude property
        const val AD_EXCLUDE_OPTION_PREROLL = "#preContent"
        const val AD_EXCLUDE_OPTION_ALL = "#all"
    }
}
