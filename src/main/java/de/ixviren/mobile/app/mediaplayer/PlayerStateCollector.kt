/*
 * Reacts to a boolean flow by asking the PiP delegate to navigate up on each true value, while
 * false values are ignored.
 */
package de.ixviren.mobile.app.mediaplayer

import kotlinx.coroutines.flow.FlowCollector

class PlayerStateCollector(
    private val fragment: JoynPlayerFragment
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        val showPlayer = value
        if (showPlayer) {
            JoynPlayerFragment
                .getPipDelegateOf(fragment)
                .navigateUp()
        }
    }
}
