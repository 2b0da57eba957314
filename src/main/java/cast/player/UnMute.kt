/*
 * Singleton command to unmute the remote; its `toString` yields `UnMute`.
 */
package cast.player

data object UnMute : PlayerAction {
    override fun toString() = "UnMute"
}
