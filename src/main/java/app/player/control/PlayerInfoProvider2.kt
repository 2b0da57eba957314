/*
 * Supplies tracking player info built from the player id and version in the shared player
 * defaults. The info is computed once, on first access, and then cached.
 */
package app.player.control

import app.player.tracking.PlayerInfo

class PlayerInfoProvider2:app.player.tracking.PlayerInfoProvider2 {
    companion object {
        private fun createPlayerInfo(): PlayerInfo {
            return PlayerInfo(
                app.model.PlayerInfo.playerDefaults.get("playerId") as String?,
                app.model.PlayerInfo.playerDefaults.get("playerVersion") as String?
            )
        }
    }

    override val playerInfo: PlayerInfo by lazy { createPlayerInfo() }
}
