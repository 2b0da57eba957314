/*
 * Wraps a throwable as an important non-fatal report carrying an optional, nullable tag.
 */
package config2

import app.nonfatal.NonFatalReport
import app.nonfatal.ReportTag

class TaggedException(cause: Throwable, private val errorReportTag: ReportTag? = null) : NonFatalReport.ImportantReport(cause) {
    override val tag get() = errorReportTag

}
