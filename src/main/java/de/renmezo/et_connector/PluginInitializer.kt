/*
 * Registers, once when the object is first accessed, a bridge that forwards plugin screen and
 * event callbacks to EasyTracker. Event names become the action argument, and the properties map
 * is passed on as params.
 */
package de.renmezo.et_connector

import de.jalrovik.easytracking.EasyTracker
import trackingplugin.PluginRegistry
import trackingplugin.TrackingCallback

object PluginInitializer {

    init {
        setupPlugin()
    }

    private fun setupPlugin() {
        PluginRegistry.register(TrackingBridge())
    }

    private class TrackingBridge : TrackingCallback {
        override fun trackScreen(screenName: String, properties: Map<String, Any?>) {
            EasyTracker.trackScreen(name = screenName, params = properties)
        }

        override fun trackEvent(eventName: String, properties: Map<String, Any?>) {
            EasyTracker.trackEvent(action = eventName, params = properties)
        }
    }
}
