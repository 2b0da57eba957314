package app.auth.flow

/**
 * The sign-in service's login, registration and token redeem URLs, as SsoEndpointsSource hands them out.
 */
data class AuthUrlSet(
    val loginUrl: String,
    val registrationUrl: String,
    val redeemTokenUrl: String,
)
