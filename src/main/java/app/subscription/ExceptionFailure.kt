/*
 * Wraps any throwable in a non-fatal report of the ImportantReport kind.
 */
package app.subscription

import app.nonfatal.NonFatalReport

class ExceptionFailure(
    cause: Throwable,
) : NonFatalReport.ImportantReport(cause)
