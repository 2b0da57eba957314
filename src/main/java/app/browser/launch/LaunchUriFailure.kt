/*
 * Non-fatal report type for a failed attempt to launch a URI.
 */
package app.browser.launch

import app.nonfatal.NonFatalReport

internal class LaunchUriFailure(message: String, error: Throwable?) : NonFatalReport.ImportantReport(message, error)
