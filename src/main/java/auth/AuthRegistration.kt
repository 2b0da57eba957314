/*
 * Registration result: an access token, an optional refresh token and a lifetime in seconds.
 */
package auth

data class AuthRegistration(
    val accessToken: String,
    val refreshToken: String?,
    val expiresInSeconds: Long,
)
