/*
 * Handles a failed user-token refresh for Chromecast playback by logging the throwable locally and
 * reporting a new exception to the error reporter.
 */
package de.renmezo.playerpluggable.testapp.navigation

import ef0.LoggedException
import rf0.ErrorReporter
import timber.log.Timber

internal object ChromecastTokenRefreshErrorHandler : (Throwable) -> Unit {
    override fun invoke(exception: Throwable) {
        Timber.e(exception, "Failed to refresh user token for Chromecast playback")
        // The reported exception carries only the message and not the original throwable, so the
        // cause appears only in the local log.
        ErrorReporter.report(LoggedException("Failed to refresh user token for Chromecast playback"))
    }

}
