package auth

import app.error2.ErrorDetail
import app.error2.ErrorLabel

object AuthLabels {
    /**
     * Each label is built once, on the first access to AuthLabels.
     */
    val loginLabel: String = ErrorLabel.wrap("Login")
    val registrationLabel: String = ErrorLabel.wrap("Registration")
    private val authorizationError: String = ErrorDetail.wrap("Authorization Error")
    val authenticationError: String = ErrorDetail.wrap("Authentication Error")
}
