// Stand-in for the ad network's app-events tracker (the tracker behind AdTestToggle, built on the ad
// network's SDK): an ad service, not rebuilt. It lets the app's tracking and consent code run: screens
// and events handed to it are not sent anywhere, and the ad-test switch changes nothing.
package ads.testing

import app.events3.ScreenEvent
import de.renmezo.tracking.event.BaseTrackingEvent

class AdNetworkEventTracker : AdTestToggle {
    override fun trackEvent(event: ScreenEvent) {}

    override fun track(event: BaseTrackingEvent) {}

    override fun setAdTestEnabled(isEnabled: Boolean) {}
}
