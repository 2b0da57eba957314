/*
 * Callback contract for receiving BaseScreenEvent screens and ScreenEvent events.
 */
package app.tracking.screen

import app.events3.ScreenEvent
import app.analytics.BaseScreenEvent

interface TrackingListener {
    fun onScreen(screen: BaseScreenEvent)

    fun onEvent(event: ScreenEvent)
}
