/*
 * Opens a URL through a plain ACTION_VIEW intent and reports when nothing can handle it. openUrl
 * first checks that some activity resolves the intent and only then starts it. An unresolved
 * intent and any thrown error both go to reportFailure, which feeds MutableBrowserErrorEvents and
 * the non-fatal sink.
 */
package app.browser.launch

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.nonfatal.NonFatalReportSink
import browser.UrlOpener

internal class IntentUriLauncher(
    private val context: Context,
    private val nonFatalReporter: NonFatalReportSink,
    private val mutableBrowserErrorEvents: MutableBrowserErrorEvents,
) : UrlOpener {

    override fun openUrl(uri: String) {
        try {
            // The application context can start an activity only in a new task.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            } else {
                // The ActivityNotFoundException built here lets MutableBrowserErrorEvents treat an
                // unresolved network URL as a missing browser.
                reportFailure(
                    "No activity found to handle uri: $uri",
                    ActivityNotFoundException(),
                    uri
                )
            }
        } catch (e: Throwable) {
            reportFailure("Failed to launch uri: $uri", e, uri)
        }
    }

    private fun reportFailure(message: String, error: Throwable, url: String) {
        mutableBrowserErrorEvents.reportNoBrowserFound(error, url)
        nonFatalReporter.report(LaunchUriFailure(message, error))
    }
}
