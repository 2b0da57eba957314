/*
 * Turns browser launch failures into a tracked error event and a MissingBrowser signal for
 * collectors of browsers(). Launchers call reportNoBrowserFound, which acts only on a missing
 * activity for an http or https URL and ignores every other case.
 */
package app.browser.launch

import android.content.ActivityNotFoundException
import android.webkit.URLUtil
import app.error2.ErrorDetail
import app.error2.ErrorEvent
import app.error2.ErrorLabel
import app.error2.ErrorType
import app.error2.ScreenName
import browser.Browser
import browser.BrowserProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import tracking.EventTracker

internal class MutableBrowserErrorEvents(
    private val tracker: EventTracker
) : BrowserProvider {

    override fun browsers(): Flow<Browser> = events

    /**
     * Without replay, late collectors miss earlier signals and an emission with no collector is
     * lost. The one extra buffer slot lets tryEmit succeed when a collector is briefly behind.
     */
    private val mutableEvents = MutableSharedFlow<Browser>(extraBufferCapacity = 1)
    private val events: Flow<Browser> = mutableEvents.asSharedFlow()

    fun reportNoBrowserFound(error: Throwable?, uri: String) {
        if (error is ActivityNotFoundException && URLUtil.isNetworkUrl(uri)) {
            val errorEvent = ErrorEvent(
                ScreenName("MobileBrowser"),
                ErrorLabel("Opening Mobile Browser Failed"),
                ErrorDetail.executionError,
                "No suitable browser found",
                ErrorType.OTHER_ERROR
            )
            tracker.track(errorEvent)
            // tryEmit never suspends. If the buffer slot is still full it returns false and this
            // signal is dropped, though the tracked event above has already been sent.
            mutableEvents.tryEmit(Browser.MissingBrowser)
        }
    }
}
