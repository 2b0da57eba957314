package entitlement2

/**
 * Represents a single entitlement failure, containing the error code and message.
 *
 * @property errorCode The error code associated with this entitlement failure. Possible values are defined in [EntitlementErrorCode].
 * @property message A human-readable message describing the failure.
 * @see EntitlementErrorCode
 * @see EntitlementError
 */
data class EntitlementFailure(
    val errorCode: String,
    val message: String,
)
