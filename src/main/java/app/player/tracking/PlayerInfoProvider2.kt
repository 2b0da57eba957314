/*
 * Exposes the current PlayerInfo as a read-only property.
 */
package app.player.tracking

interface PlayerInfoProvider2 {
    val playerInfo: PlayerInfo
}
