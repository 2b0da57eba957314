package de.ixviren.auth.model

/**
 * Every field except hasRegisteredToken is nullable, so callers must handle absent values.
 */
data class AuthData(
    val userEmail: String?,
    val userState: String?,
    val hasRegisteredToken: Boolean,
    val accessToken: String?,
    val loginMechanism: LoginMechanism?
)
