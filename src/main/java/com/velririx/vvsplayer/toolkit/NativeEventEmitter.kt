/*
 * Sends a native player event into the JS runtime by evaluating an emit call on the global event
 * bus, and records every event except "timeupdate" in the state tracker.
 */
package com.velririx.vvsplayer.toolkit

import logging.Logger
import de.renmezo.oasisjsbridge.JsException

/**
 * Emits native player events through the JS event bus.
 * Time updates are not recorded in the state tracker.
 */
internal class NativeEventEmitter(private val eventName: String, private val toolkit: PlayerToolkitImpl, private val eventPayload: String) {
    suspend operator fun invoke() {
        try {
            if (eventName != "timeupdate") {
                toolkit.stateTracker.recordMethodCall("globalThis.NATIVE_PLAYER_EVENT_BUS.emit()")
                { eventDetails("$eventPayload") }
            }

            // The payload is placed directly into the JS source, so it must be a valid argument
            // expression; jsBridge must be non-null.
            toolkit.jsBridge!!.evaluate<Any?>("globalThis.NATIVE_PLAYER_EVENT_BUS.emit($eventPayload)")
            Logger.info("Toolkit \"globalThis.NATIVE_PLAYER_EVENT_BUS.emit($eventPayload)\" was called.")
        } catch (e: JsException) {
            Logger.info("Toolkit \"globalThis.NATIVE_PLAYER_EVENT_BUS.emit($eventPayload)\" caused an error: ${e.jsonValue}")
            toolkit.logInstanceOf()
        }
    }

    companion object {
        fun eventDetails(event: String) = mapOf(
            "event" to event
        )
    }
}
