package com.velririx.commons.models.input

import androidx.annotation.Keep

/**
 * Class representing the client data needed by the Player.
 *
 * @property ppid Persistent Pseudonymous Identifier.
 * @property disableAds do not show ads.
 * @property advertisingId advertising ID if present.
 * @property ifaType type of the advertising ID ifa.
 * @property npa Non-personalized ads.
 * @property startTimeInSeconds start time of the video.
 * @property disableAdCooldown disable ad cooldown timer.
 * @property userToken user login token.
 * @property dorteDex FSK parental control pin.
 * @property adConfigUrl ad config url.
 * @property disablePreroll disable pre-roll ad.
 * @property isMuted if the player should be muted.
 * @property gdprConsent GDPR consent string.
 * @property npaRedButton non-personalized ads red button flag.
 * @property uncertifiedVendors uncertified vendors flag.
 * @property isPlaylistItem true if this media item is part of a playlist.
 * @property webviewUserAgent useragent of the webview host implementation
 * @property bundle streaming product family bundle. Same bundle => same streaming product family
 */
@Keep
data class ClientData(
    val ppid: String? = null,
    val advertisingId: String? = null,
    val ifaType: String? = null,
    val npa: Boolean? = null,
    val startTimeInSeconds: Float = 0f,
    val disableAds: Boolean = false,
    val disableAdCooldown: Boolean = false,
    val userToken: String? = null,
    val dorteDex: Int? = null,
    val adConfigUrl: String? = null,
    val disablePreroll: Boolean = false,
    val isMuted: Boolean? = null,
    val gdprConsent: String = "Not available",
    @Suppress("unused")
    val npaRedButton: Boolean? = null,
    @Suppress("unused")
    val uncertifiedVendors: Boolean? = null,
    val isPlaylistItem: Boolean = false,
    val webviewUserAgent: String? = null,
    val bundle: String? = null
)
