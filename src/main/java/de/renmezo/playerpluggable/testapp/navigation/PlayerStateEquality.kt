/*
 * Compares two player states by content, source, playing flag and track only, so states that
 * differ in any other field count as equal.
 */
package de.renmezo.playerpluggable.testapp.navigation

import df0.PlayerState

internal object PlayerStateEquality : (PlayerState, PlayerState) -> Boolean {
    override fun invoke(state1: PlayerState, state2: PlayerState): Boolean {
        return (state1.content() == state2.content()) &&
            (state1.source() == state2.source()) &&
            (state1.isPlaying() == state2.isPlaying()) &&
            (state1.track() == state2.track())
    }
}
