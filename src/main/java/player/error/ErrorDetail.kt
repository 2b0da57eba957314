package player.error

/**
 * One error of an entitlement response, as [EntitlementErrors] holds it: its code and message.
 */
data class ErrorDetail(val errorCode: String, val message: String) {
    val code: String
        get() = errorCode
}
