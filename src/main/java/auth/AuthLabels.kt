/*
 * Shared error labels for login and registration, and shared error details for naming auth
 * failures.
 */
package auth

import app.error2.ErrorDetail
import app.error2.ErrorLabel

object AuthLabels {
    val loginLabel: ErrorLabel = ErrorLabel("Login")
    val registrationLabel: ErrorLabel = ErrorLabel("Registration")
    private val authorizationError: ErrorDetail = ErrorDetail("Authorization Error")
    val authenticationError: ErrorDetail = ErrorDetail("Authentication Error")
}
