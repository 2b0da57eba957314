package auth

/**
 * Outcome of a login with a token: either the registration to save, or the error code and
 * message the server answered with.
 */
sealed interface AuthResult {
    data class Success(val registration: AuthRegistration) : AuthResult

    data class Error(val code: String, val message: String) : AuthResult
}
