/*
 * Groups player settings from remote configuration; every field is nullable, so each may be
 * absent.
 */
package config.model

import kotlin.time.Duration

data class PlayerRemoteConfig(
    val ads: PlayerAdsConfig?,
    val urls: PlayerUrlsHolder?,
    val watchTimeLimit: Int?,
    val maxBufferMs: Int?,
    val connectTimeout: Duration?,
    val readTimeout: Duration?,
)
