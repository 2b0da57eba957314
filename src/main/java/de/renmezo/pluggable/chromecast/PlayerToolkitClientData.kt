/*
 * Defines the client data handed to a Chromecast player toolkit as JSON through kotlinx
 * serialization, in two sealed variants. Current carries consent-management fields (a consent
 * string, uncertified-vendor and npa_rb flags, ad identifier type), while Legacy carries only a
 * single npa flag. Several Kotlin property names are mapped to different JSON keys with
 * SerialName, for example startTimeInSeconds is written as startTime.
 */
package de.renmezo.pluggable.chromecast

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * As a sealed serializable class, an instance encoded through this base type gets a class
 * discriminator added by kotlinx serialization. Properties without defaults (uncertifiedVendors,
 * npaRb and referrerUrl in Current; npa and referrerUrl in Legacy) must be present when decoding,
 * although referrerUrl may be null.
 */
@Serializable
sealed class PlayerToolkitClientData {

    /**
     * Model representation WITH CMP data
     */
    @Keep
    @Serializable
    data class Current(
        val ppid: String? = null,
        @SerialName("idfa") val advertisingId: String? = null,
        val ifa: String? = null,
        @SerialName("idfa_type") val ifaType: String? = null,
        @SerialName("startTime") val startTimeInSeconds: Float = 0F,
        val adExclude: String? = null,
        @SerialName("noAdCooldown") val disableAdCooldown: Boolean = false,
        @SerialName("adconfigurl") val adConfigUrl: String? = null,
        val segment: JsonObject? = null,
        val isMuted: Boolean? = null,
        val gdprConsent: String = GDPR_CONSENT_NOT_AVAILABLE,
        val uncertifiedVendors: Boolean,
        @SerialName("npa_rb") val npaRb: Boolean,
        val isPlaylistItem: Boolean? = false,
        val webviewUserAgent: String? = "Not available",
        val bundle: String? = null,
        val referrerUrl: String?
    ) : PlayerToolkitClientData()

    /**
     * Model representation WITHOUT CMP data
     */
    @Deprecated("Class will not be used anymore when CMP is in place")
    @Keep
    @Serializable
    data class Legacy(
        val ppid: String? = null,
        @SerialName("idfa") val advertisingId: String? = null,
        val npa: Boolean,
        @SerialName("startTime") val startTimeInSeconds: Float = 0F,
        val adExclude: String? = null,
        @SerialName("noAdCooldown") val disableAdCooldown: Boolean = false,
        @SerialName("adconfigurl") val adConfigUrl: String? = null,
        val segment: JsonObject? = null,
        val isMuted: Boolean? = null,
        val isPlaylistItem: Boolean? = false,
        val webviewUserAgent: String? = "Not available",
        val bundle: String? = null,
        val referrerUrl: String?
    ) : PlayerToolkitClientData()

    /**
     * The two AD_EXCLUDE values are text that can be passed as the adExclude string, and
     * GDPR_CONSENT_NOT_AVAILABLE is the default gdprConsent in Current.
     */
    companion object {
        /**
         * Ad exclude option covering all ad breaks.
         */
        const val AD_EXCLUDE_OPTION_ALL = "#all"

        /**
         * Ad exclude option covering the pre-roll.
         */
        const val AD_EXCLUDE_OPTION_PREROLL = "#preContent"

        /**
         * Default value for the gdprConsent key when no consent is available.
         */
        const val GDPR_CONSENT_NOT_AVAILABLE = "Not available"
    }
}
