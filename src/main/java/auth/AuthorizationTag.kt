/*
 * Report tag whose value marks non-fatal reports as authorization related.
 */
package auth

import app.nonfatal.ReportTag

class AuthorizationTag : ReportTag {
    override val value = "Authorization"
}
