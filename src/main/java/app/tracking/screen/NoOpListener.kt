/*
 * Implements TrackingListener with empty bodies, so every screen and event passed in is ignored.
 */
package app.tracking.screen

import app.events3.ScreenEvent
import app.analytics.BaseScreenEvent

class NoOpListener : TrackingListener {
    override fun onScreen(screen: BaseScreenEvent) {}

    override fun onEvent(event: ScreenEvent) {}
}
