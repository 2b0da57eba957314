/*
 * Supplies the SSO endpoint URLs as a Result, with failures included.
 */
package app.auth

import app.auth.flow.AuthUrlSet

internal interface SsoEndpointsSource {
    suspend fun fetchEndpoints(): Result<AuthUrlSet>
}
