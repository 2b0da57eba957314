/*
 * Wraps any throwable in a non-fatal report of the MinorReport kind.
 */
package app.subscription

import app.nonfatal.NonFatalReport

class UnexpectedFailure(
    cause: Throwable,
) : NonFatalReport.MinorReport(cause)
