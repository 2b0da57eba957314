/*
 * Screen event named after its screen, with the Blank agofCode and the given properties as extras.
 */
package app.events3

import app.tracking.screen.TrackingKey

class ScreenViewedEvent (
    screenName: String,
    eventProperties: Map<String, Any>
) : ScreenEvent(screenName, screenName, agofCode = TrackingKey.Blank, extraProperties = eventProperties)
