package de.ixviren.player.core.js

import de.ixviren.player.core.models.NativeStateEvent

/**
 * Sends the native player's state changes to the JS core.
 */
interface NativeStateEventEmitter {
    fun forward(event: NativeStateEvent)

    /** Stops forwarding for good. */
    fun deactivate()
}
