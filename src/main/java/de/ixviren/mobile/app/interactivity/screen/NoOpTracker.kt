/*
 * Implements every LegacyTracker method with an empty body, so each event passed in is dropped and
 * flush returns at once. It is the default value of LocalTracker.
 */
package de.ixviren.mobile.app.interactivity.screen

import android.net.Uri
import app.events3.ScreenEvent
import app.tracking.events.BaseEvent
import app.tracking10.LegacyTracker
import de.renmezo.tracking.event.BaseTrackingEvent
import de.renmezo.tracking.event.MediaTrackingEvent

internal object NoOpTracker : LegacyTracker {
    override fun trackMediaEvent(mediaTrackingEvent: MediaTrackingEvent) {}
    override fun trackUri(uri: Uri) {}
    override fun track(event: BaseEvent) {}
    override fun reset() {}
    override fun trackLegacyEvent(event: BaseTrackingEvent) {}
    override fun trackEvent(event: ScreenEvent) {}
    override suspend fun flush() {}
    override fun track(event: BaseTrackingEvent) {}
}
