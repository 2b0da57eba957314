/*
 * Maps a volume-button click (Unit) to the single PlayerAction.ToggleVolume value.
 */
package de.renmezo.playerpluggable.testapp.chromecast

import castplayer.PlayerAction

internal object VolumeActionMapper : (Unit) -> PlayerAction.ToggleVolume {
    override fun invoke(unit: Unit): PlayerAction.ToggleVolume = PlayerAction.ToggleVolume
}
