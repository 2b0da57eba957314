/*
 * Wraps a throwable as a minor non-fatal report for the error sink.
 */
package app.radio2

import app.nonfatal.NonFatalReport

class ReportedException(
    cause: Throwable
): NonFatalReport.MinorReport(cause = cause)
