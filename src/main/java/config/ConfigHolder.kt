/*
 * Holds the player's dynamic config, starting with 8000 ms read and connect timeouts until
 * onConfigChanged replaces it with the delivered config.
 */
package config

import app.player.config.ConfigProvider
import app.player.config.PlayerConfigListener
import app.player.config.PlayerDynamicConfig
import kotlin.time.DurationUnit
import kotlin.time.toDuration

public class ConfigHolder : PlayerConfigListener, ConfigProvider {
    override var config = PlayerDynamicConfig(
        readTimeout = 8000.toDuration(DurationUnit.MILLISECONDS),
        connectTimeout = 8000.toDuration(DurationUnit.MILLISECONDS)
    )
        /**
         * Outside code can change it only through onConfigChanged.
         */
        private set

    override fun onConfigChanged(config: PlayerDynamicConfig) {
        this.config = config
    }
}
