package app.player.config

/** Gives the player's current [PlayerDynamicConfig], as last set through [PlayerConfigListener]. */
interface ConfigProvider {
    val config: PlayerDynamicConfig
}
