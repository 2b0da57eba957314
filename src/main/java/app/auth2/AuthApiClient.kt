/*
 * Wraps the authentication service for anonymous sign-in, second-device login and its polling,
 * logout and token refresh, turning every outcome into a Result instead of a thrown exception.
 * Each public method builds its request from the installation id and device model where the call
 * needs them, then passes through runOnDispatcher, which moves the work onto the injected
 * dispatcher. The class holds no mutable state, so its methods can be called in any order, with
 * callers supplying session and polling ids each time.
 */
package app.auth2

import auth.AuthDevicePreferencesConfig as AuthDevicePreferences
import de.ixviren.domain.authentication.internal.AnonymousUserRequestBody
import de.ixviren.domain.authentication.internal.AuthRegistrationResponse
import de.ixviren.domain.authentication.internal.AuthServiceApi
import de.ixviren.domain.authentication.internal.LoginPollingResponse
import de.ixviren.domain.authentication.internal.LogoutResponse
import de.ixviren.domain.authentication.internal.RefreshTokenRequestBody
import de.ixviren.domain.authentication.internal.SecondDeviceLoginUrlsResponse
import device2.DeviceBuild
import device2.DeviceNameSupplier
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

internal class AuthApiClient(
    private val authApi: AuthServiceApi,
    private val dispatcher: CoroutineDispatcher,
    private val installationIdProvider: DeviceNameSupplier,
    private val authPrefsConfig: AuthDevicePreferences,
    private val deviceBuild: DeviceBuild
) {
    suspend fun authenticateAnonymously(sessionId: String): Result<AuthRegistrationResponse> = runOnDispatcher {
        // A non-null forced anonymous device id from preferences replaces the installation id, and
        // the chosen id fills both the first and third fields of the request body.
        val id = authPrefsConfig.forcedAnonymousDeviceId ?: installationIdProvider.get()
        authApi.authenticateAnonymousUser(
            AnonymousUserRequestBody(id, deviceBuild.model, id),
            sessionId
        )
    }

    suspend fun initializeSecondDeviceLogin(sessionId: String): Result<SecondDeviceLoginUrlsResponse> =
        runOnDispatcher {
            // The trailing flag is fixed to true on every call.
            authApi.initializeSecondDeviceLogin(
                installationIdProvider.get(),
                deviceBuild.model,
                sessionId,
                true
            )
        }

    suspend fun pollLogin(pollingId: String): Result<LoginPollingResponse> =
        runOnDispatcher {
            authApi.loginPollingEndpoint(
                pollingId,
                installationIdProvider.get(),
                deviceBuild.model,
            )
        }

    suspend fun logout(sessionId: String): Result<LogoutResponse> =
        runOnDispatcher { authApi.logout(sessionId) }

    suspend fun logoutFromAllDevices(sessionId: String): Result<LogoutResponse> =
        runOnDispatcher { authApi.logoutFromAllDevices(sessionId) }

    suspend fun refreshToken(
        refreshToken: String,
        sessionId: String
    ): Result<AuthRegistrationResponse> = runOnDispatcher {
        // The refresh token goes in the body together with the installation id and model, while
        // the session id is sent as a separate argument.
        authApi.refreshToken(
            RefreshTokenRequestBody(
                refreshToken,
                installationIdProvider.get(),
                deviceBuild.model
            ),
            sessionId
        )
    }

    // Runs the call on the dispatcher and wraps any failure, rethrowing only if this coroutine itself was cancelled.
    private suspend fun <T> runOnDispatcher(
        block: suspend () -> T
    ): Result<T> = withContext(dispatcher) {
        try {
            Result.success(block())
        } catch (thr: Throwable) {
            // A cancellation thrown inside block while this coroutine is still active, such as
            // from an inner timeout, becomes a failure; ensureActive throws only when this
            // coroutine's own job was cancelled, so cancelled callers still stop.
            if (thr is CancellationException) {
                coroutineContext.ensureActive()
            }
            Result.failure(thr)
        }
    }
}
