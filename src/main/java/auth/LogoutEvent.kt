/*
 * Logout auth event; a null request id is stored as an empty string.
 */
package auth

class LogoutEvent(type: LogoutType, requestId: String?) : AuthEvent(
    name = "logout",
    properties = mapOf(
        "type" to type.label,
        "requestId" to (requestId ?: "")
    )
)
