package app.error

/**
 * Categories of API errors together with their descriptions.
 */
enum class ApiErrorType(val description: String) {
    TOKEN_VALIDATION_ERROR("Token validation failed"),
    /**
     * Only this description names an HTTP status; the others are plain phrases.
     */
    NOT_FOUND_ERROR("HttpError (Not Found)"),
    BAD_REQUEST_ERROR("Bad request"),
    SERVER_ERROR("Server error"),
    UNKNOWN("Unknown error")
}
