/*
 * A non-fatal report wrapping the failure that kept ChromecastModule from supplying a cast
 * controller.
 */
package chromecast

import app.nonfatal.NonFatalReport

class ChromecastInitException(cause: Throwable) : NonFatalReport.ImportantReport(
    message = "Failed to provide the implementation of the `ChromecastInteractor` interface.",
    cause = cause
)
