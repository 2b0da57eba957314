/*
 * Non-fatal report type for a failed attempt to open a URI.
 */
package app.browser.launch

import app.nonfatal.NonFatalReport

internal class OpenUriFailure(message: String, error: Throwable?) : NonFatalReport.ImportantReport(message, error)
