package app.di2

import android.content.Context
import app.nonfatal.NonFatalReportSink
import playback.tracking.MobilePlaybackTracker
import playback.tracking.PlaybackListener
import servicelocator.ServiceLocator
import time.TimeProvider
import tracking.EventTracker

/**
 * The playback screen's tracker (PlaybackPresenterServices asks for it for each presenter): MobilePlaybackTracker
 * over the app's event tracker and non-fatal sink. A new one for each screen, as it keeps the screen last tracked.
 */
@Suppress("UNUSED_PARAMETER")
internal fun ServiceLocator.registerPlaybackTrackerServices(appContext: Context) {
    registerFactory(PlaybackListener::class.java) { locator ->
        MobilePlaybackTracker(locator[EventTracker::class.java], locator[NonFatalReportSink::class.java], TimeProvider.System)
    }
}
