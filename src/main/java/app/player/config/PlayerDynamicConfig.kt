package app.player.config

import kotlin.time.Duration

/**
 * Timeout configuration of the player.
 */
data class PlayerDynamicConfig(
    val readTimeout: Duration,
    val connectTimeout: Duration
)
