/*
 * Wraps a plain message as an important non-fatal report.
 */
package errors3

import app.nonfatal.NonFatalReport

class MessageException(
    message: String,
) : NonFatalReport.ImportantReport(message)
