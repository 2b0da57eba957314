package de.renmezo.oasisplayer.tracking.coral

import de.renmezo.oasisjsbridge.JsonObjectWrapper

/**
 * The native tracking provider that GarbeZoClient registers with the JS player: the player calls
 * [track] with each tracking event's name and JSON payload.
 */
interface GarbeZoTrackingProvider {
    fun track(eventName: String, payload: JsonObjectWrapper)
}
