package app.pelrarex

/**
 * Sent by the web bridge with the access token the web app requested; empty when none could be fetched.
 */
data class JwtToken(val token: String) : WebAppEvent
