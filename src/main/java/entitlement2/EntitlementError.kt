package entitlement2

/**
 * Represents an error that occurred during entitlement checking.
 *
 * @property message The error message describing the cause of the entitlement failure.
 * @property entitlementFailures A list of specific entitlement failures that contributed to this error.
 * @see EntitlementFailure
 */
data class EntitlementError(
    override val message: String,
    val entitlementFailures: List<EntitlementFailure>,
) : Throwable()
