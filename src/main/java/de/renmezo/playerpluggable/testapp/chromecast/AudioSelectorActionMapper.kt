/*
 * Maps an audio-selector click (Unit) to the single PlayerAction.SelectAudio value.
 */
package de.renmezo.playerpluggable.testapp.chromecast

import castplayer.PlayerAction

internal object AudioSelectorActionMapper : (Unit) -> PlayerAction.SelectAudio {
    override fun invoke(unit: Unit): PlayerAction.SelectAudio = PlayerAction.SelectAudio
}
