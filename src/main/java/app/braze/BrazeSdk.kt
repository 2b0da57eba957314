/*
 * Declares the four operations BrazePlugin forwards to Braze, extending TrackerController so the
 * same object can be stored as the plugin's delegate.
 */
package app.braze

import app.easytracker.TrackerController

/**
 * Representation of the underlying SDK.
 *
 * @hide
 */
interface BrazeSdk : TrackerController {
    fun logCustomEvent(
        eventName: String,
        metadata: Map<String, Any?>?,
    )

    fun addAlias(
        alias: String,
        label: String,
    )

    fun setCustomUserAttribute(
        key: String,
        value: Any?,
    )

    fun changeUser(userId: String)
}
