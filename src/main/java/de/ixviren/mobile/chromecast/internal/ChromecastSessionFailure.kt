/*
 * Defines a minor non-fatal report for a failed Chromecast session step, tagged with PlaybackTag.
 */
package de.ixviren.mobile.chromecast.internal

import androidx.annotation.Keep
import app.nonfatal.NonFatalReport
import app.nonfatal.ReportTag

/**
 * With scope END and error code 5, the default message reads "Failed to end the Chromecast session
 * with error code: 5".
 */
class ChromecastSessionFailure(failureScope: FailureScope, errorCode: Int, message: String = "Failed to ${failureScope.name.lowercase()} the Chromecast session with error code: $errorCode") :
  NonFatalReport.MinorReport(message) {

  @Keep
  enum class FailureScope {
    START,
    RESUME,
    END
  }

  override val tag: ReportTag
    get() = PlaybackTag
}
