package entitlement2

/**
 * Represents the error codes returned by the entitlement service.
 *
 * @see EntitlementFailure
 */
enum class EntitlementErrorCode {
    /**
     * EntitlementFailure.errorCode is a plain String, so it may hold values outside this list.
     */
    USER_TOKEN_INVALID,
    CONTENT_UNAVAILABLE,
    CONTENT_NOT_FOUND,
    SUBSCRIPTION_REQUIRED,
    LOGIN_REQUIRED,
    AGE_RESTRICTION,
    GEO_BLOCKING,
    WATCH_LIMIT_REACHED,
}
