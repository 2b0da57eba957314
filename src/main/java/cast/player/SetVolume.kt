/*
 * Player command for changing volume, dispatched like other `PlayerAction` values.
 */
package cast.player

class SetVolume : PlayerAction {
    val volume: Double
        get() = null!!
}
