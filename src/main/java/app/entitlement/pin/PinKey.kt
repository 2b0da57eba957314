/*
 * Typed key under which start-playback arguments carry the PIN string.
 */
package app.entitlement.pin

import asset.model.PlaybackActionArgs.PlaybackActionKey

object PinKey : PlaybackActionKey<String> {
    override val name = "pin"
}
