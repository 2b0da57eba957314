/*
 * Holds start-up settings for the player: a config id, a production or dev Environment and a
 * tracking flag.
 */
package com.velririx.vvsplayer.player_api

import androidx.annotation.Keep

/**
* Initialization configuration for the player
*/
@Keep
data class PlayerConfiguration(
    val configId: String,
    val configPath: Environment,
    val isConvivaTrackingEnabled: Boolean,
) {
    enum class Environment {
        PRODUCTION,
        DEV
    }
}
