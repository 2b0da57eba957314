/*
 * Holds fixed player identification pairs as a read-only map.
 */
package app.model

object PlayerInfo {
    val playerDefaults = mapOf(
        "playerId" to "OMNI-ExoPlayer",
        "playerVersion" to "0.11.0"
    )
}
