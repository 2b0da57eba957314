/*
 * A single-method callback that receives a PlayerDynamicConfig and can be written as a lambda.
 */
package app.player.config

fun interface PlayerConfigListener {
    fun onConfigChanged(config: PlayerDynamicConfig)
}
