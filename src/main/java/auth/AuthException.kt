/*
 * Wraps any throwable as an important non-fatal report that reuses its message and carries the
 * authorization tag.
 */
package auth

import app.nonfatal.NonFatalReport
import app.nonfatal.ReportTag

class AuthException(cause: Throwable) : NonFatalReport.ImportantReport(cause.message, cause) {
    override val tag: ReportTag
        get() = AuthorizationTag()
}
