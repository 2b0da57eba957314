/*
 * Player identifier and version, either of which may be null.
 */
package app.player.tracking

data class PlayerInfo(
    val playerId: String?,
    val playerVersion: String?
)
