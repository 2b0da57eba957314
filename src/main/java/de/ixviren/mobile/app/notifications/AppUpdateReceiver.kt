/*
 * Handles the broadcast sent after this app's package is replaced by an update, and resets the
 * injected user agent provider at most once per process.
 */
package de.ixviren.mobile.app.notifications

import android.content.Context
import android.content.Intent
import broadcast.InjectingBroadcastReceiver
import di.Provider
import javax.inject.Inject
import logging.AppLogger
import logging.LogCategory
import app.useragent.UserAgentProvider

class AppUpdateReceiver : InjectingBroadcastReceiver() {

    companion object {
        /**
         * Lives in the companion object, so it is shared by every receiver instance for the life
         * of the process. It is never set back to false, so only a new process handles the
         * broadcast again.
         */
        private var packageReplaced = false
    }

    @Inject
    lateinit var userAgentProvider: Provider<UserAgentProvider>

    override fun onReceive(context: Context, intent: Intent) {
        // This must run before userAgentProvider is read, because reading a lateinit field that
        // was never set throws.
        super.onReceive(context, intent)

        if (intent.action == Intent.ACTION_MY_PACKAGE_REPLACED) {

            // Shared flag so the package-replaced handling runs only once, even if the broadcast arrives multiple times
            if (!packageReplaced) {
                packageReplaced = true
                AppLogger.e(LogCategory.GENERIC, "AppUpdateReceiver.onReceive()")
                userAgentProvider.get().reset()
            }
        }
    }
}
