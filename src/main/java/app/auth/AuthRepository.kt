/*
 * Turns fetched SSO endpoints into a browser authorization intent, hands scoped-session and
 * token-login calls to the AuthManager, and exchanges an authorization code for tokens.
 * registerDevice switches to ioDispatcher, builds the token request with the installation id and
 * device model, and then waits on the callback-based exchangeCode through
 * suspendCancellableCoroutine. The callback turns the response's absolute expiry into seconds from
 * now with computeExpirySeconds, and it produces a success only when both an access token and an
 * expiry are present.
 */
package app.auth

import android.content.Intent
import android.os.Build
import app.logging.untaggedLogger
import auth.AuthRepository as AuthManager
import auth.AuthRegistration
import auth.AuthResult
import auth.SecondDeviceUrls
import de.ixviren.openid.mobile.AuthError
import de.ixviren.openid.mobile.AuthorizationService
import de.ixviren.openid.mobile.TokenRequest
import de.ixviren.openid.mobile.TokenResponse
import device2.DeviceNameSupplier
import headers.HeadersSource
import http.JoynHttpHeaders
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.time.Instant
import java.util.concurrent.TimeUnit
import time.TimeProvider

class AuthRepository internal constructor(
    private val authorizationService: AuthorizationService,
    private val dataSource: SsoEndpointsSource,
    private val timeProvider: TimeProvider,
    private val installationIdProvider: DeviceNameSupplier,
    private val joynHttpHeaders: JoynHttpHeaders,
    private val authRequestBuilder: AuthorizationIntentFactory,
    private val ioDispatcher: CoroutineDispatcher,
    private val authManager: AuthManager,
) {

    private val logger by untaggedLogger()

    // Converts the absolute expiry timestamp of the response into seconds from now.
    private fun computeExpirySeconds(tokenResponse: TokenResponse?): Long? {
        return tokenResponse?.expiresAt?.let { expiresAtMillis ->
            logger.w { "Expiration time available: ${Instant.ofEpochMilli(expiresAtMillis)}" }
            // An expiry already in the past gives a negative value. For example, expiresAt
            // 1,000,000 with a current time of 1,005,000 gives -5000 ms.
            val expiresInMillis = expiresAtMillis - timeProvider.currentTimeMillis()
            logger.w { "Calculated expires in: $expiresInMillis millis" }
            // toSeconds truncates toward zero, so 90,500 ms becomes 90 s and anything under one
            // second becomes 0.
            val expiresInSeconds = TimeUnit.MILLISECONDS.toSeconds(expiresInMillis)
            logger.w {
                "Using millis ($expiresInMillis) as expires_in seconds: $expiresInSeconds"
            }
            expiresInSeconds
        } ?: run {
            logger.w { "Expiration time not available, returning null" }
            null
        }
    }

    suspend fun createAuthIntent(flow: AuthScope): Result<Intent> {
        // A failure from fetchEndpoints passes through unchanged, and mapCatching turns an
        // exception thrown by createIntent into a failure too.
        return dataSource.fetchEndpoints().mapCatching { endpoints ->
            val authUrl = when (flow) {
                AuthScope.LOGIN -> endpoints.loginUrl
                AuthScope.REGISTRATION -> endpoints.registrationUrl
            }
            authRequestBuilder.createIntent(authUrl, endpoints.redeemTokenUrl)
        }
    }

    suspend fun requestScopedSession(scope: String): Result<SecondDeviceUrls> {
        // This is a direct pass-through to the AuthManager, with no dispatcher switch or error
        // mapping here.
        return authManager.requestAuthCode(scope)
    }

    suspend fun fetchUserInfo(token: String): Result<AuthResult> {
        return authManager.loginWithToken(token)
    }

    suspend fun registerDevice(tokenRequest: TokenRequest): Result<AuthRegistration> =
        withContext(ioDispatcher) {
            // Each branch below resumes the continuation once and then returns, so one callback
            // never resumes it twice.
            suspendCancellableCoroutine { continuation ->
                runCatching {
                    // runCatching guards building the request. If execute throws, the failure
                    // branch resumes with that exception and the service is never called.
                    tokenRequest.execute(
                        mapOf(
                            "tracking_id" to installationIdProvider.get(),
                            "tracking_name" to Build.MODEL,
                        ),
                    )
                }.fold(
                    onSuccess = { request ->
                        val headersSource = object : HeadersSource {
                            // Each call returns a new mutable copy of the shared header map, and
                            // clientId is not used for headers.
                            override fun getHeaders(clientId: String): Map<String, String> =
                                joynHttpHeaders.get().toMutableMap()

                            override fun getParameters(clientId: String): Map<String, String> =
                                mutableMapOf("client_id" to clientId)
                        }
                        val cb = object : AuthorizationService.AuthorizationCallback {
                            override fun onAuthorizationResult(response: TokenResponse?, error: AuthError?) {
                                // The expiry is computed before the token is checked, so it is
                                // logged even when the response has no access token.
                                val expiresInSeconds = computeExpirySeconds(response)
                                // A token with a null expiresAt skips this branch and falls
                                // through to the error check.
                                response?.accessToken?.let { accessToken ->
                                    expiresInSeconds?.let {
                                        continuation.resume(
                                            Result.success(
                                                AuthRegistration(
                                                    accessToken = accessToken,
                                                    refreshToken = response.refreshToken,
                                                    expiresInSeconds = it,
                                                ),
                                            ),
                                        )
                                        // Because let is inline, this return leaves
                                        // onAuthorizationResult and skips the resumes below.
                                        return
                                    }
                                }
                                // This is reached when the token or expiry is missing, and the
                                // AuthError becomes the failure cause.
                                error?.let {
                                    continuation.resume(Result.failure(it))
                                    return
                                }
                                // This covers a callback that delivers neither usable token data
                                // nor an error, such as a null response with a null error.
                                continuation.resume(Result.failure(IllegalStateException("Missing token response data")))
                            }
                        }
                        authorizationService.exchangeCode(request, headersSource, cb)
                    },
                    onFailure = { e ->
                        continuation.resume(Result.failure(e))
                    },
                )
            }
        }
}
