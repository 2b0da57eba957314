/*
 * Wraps a resume-position error message and cause as an important non-fatal report.
 */
package app.resume2

import app.nonfatal.NonFatalReport

internal class ResumeFailure(message: String, cause: Throwable) : NonFatalReport.ImportantReport(message, cause)
