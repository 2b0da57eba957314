/*
 * Holds the registered-token flag, the optional access token and the login mechanism as one value.
 */
package auth

data class AuthData(
    val hasRegisteredToken: Boolean,
    val accessToken: String?,
    val loginMechanism: LoginMechanism?,
)
