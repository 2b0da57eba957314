/*
 * Drives a real AuthSessionManager whose AuthApiClient talks to FakeAuthService and whose
 * AuthResponseStore persists through SharedPrefsStore in the Robolectric context. Tests steer the
 * service through its mutable fields (logoutError, pollingResponse, anonymousAnswer) and read the
 * outcome from observeAuthData and from the reports list filled by the shared sink. Unconfined
 * dispatchers run the API client and the manager's scope inline with the caller.
 */
package app.auth2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.nonfatal.LogoutFailureReport
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import app.prefs2.SharedPrefsStore
import auth.AuthDevicePreferencesConfig
import auth.AuthEventNotifier
import auth.AuthRegistration
import auth.AuthResult
import auth.LoginMechanism
import de.ixviren.domain.authentication.internal.AnonymousUserRequestBody
import de.ixviren.domain.authentication.internal.AuthRegistrationResponse
import de.ixviren.domain.authentication.internal.AuthResponseStore
import de.ixviren.domain.authentication.internal.AuthServiceApi
import de.ixviren.domain.authentication.internal.LoginPollingResponse
import de.ixviren.domain.authentication.internal.LogoutResponse
import de.ixviren.domain.authentication.internal.RefreshTokenRequestBody
import de.ixviren.domain.authentication.internal.SecondDeviceLoginUrlsResponse
import device2.BuildInfoProvider
import device2.DeviceNameSupplier
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import retrofit2.Response
import java.io.IOException

/** The session of the signed-in user (AuthSessionManager on its token store), against a fake auth service. */
@RunWith(RobolectricTestRunner::class)
class AuthSessionManagerTest {

    private val reports = mutableListOf<NonFatalReport>()
    private val reporter = object : NonFatalReportSink {
        override fun report(report: NonFatalReport) { reports += report }
    }
    private val api = FakeAuthService()
    private val devicePreferences = AuthDevicePreferencesConfig(forcedAnonymousDeviceId = null)
    private val installationId = object : DeviceNameSupplier {
        override fun get() = "installation-1"
    }
    /**
     * The same reporter goes to the store and to the manager, so a logout failure report may come
     * from either; the test only asks that one exists.
     */
    private val manager = AuthSessionManager(
        AuthApiClient(api, Dispatchers.Unconfined, installationId, devicePreferences, BuildInfoProvider().readDeviceBuild()),
        AuthResponseStore(
            SharedPrefsStore(ApplicationProvider.getApplicationContext<Context>()),
            devicePreferences,
            p20.TimeProvider(),
            Cipher(),
            reporter,
        ),
        AuthEventNotifier(),
        reporter,
        CoroutineScope(Dispatchers.Unconfined),
    )

    @Test
    fun logoutRefusedByTheServerStillEndsTheSignedInSession() = runBlocking {
        manager.saveRegistration(AuthRegistration("user-token", "refresh", 3600), LoginMechanism.SEVENPASS)
        assertTrue(manager.observeAuthData().value.hasRegisteredToken)
        // A server refusal (HTTP 500) is handled differently from a connection failure: the
        // session still ends and a LogoutFailureReport is filed, whereas the IOException in the
        // next test keeps the tokens.
        api.logoutError = HttpException(Response.error<Any>(500, "".toResponseBody()))

        assertTrue(manager.clearSession().isSuccess)

        assertFalse(manager.observeAuthData().value.hasRegisteredToken)
        assertTrue(reports.any { it is LogoutFailureReport })
    }

    @Test
    fun logoutWithoutConnectionKeepsTheSignedInSession() = runBlocking {
        manager.saveRegistration(AuthRegistration("user-token", "refresh", 3600), LoginMechanism.SEVENPASS)
        api.logoutError = IOException("offline")

        // Offline, clearSession fails and the stored access token stays exactly as
        // saveRegistration wrote it.
        assertTrue(manager.clearSession().isFailure)

        assertEquals("user-token", manager.observeAuthData().value.accessToken)
        assertTrue(manager.observeAuthData().value.hasRegisteredToken)
    }

    @Test
    fun secondDeviceLoginAnsweredWithAnErrorCodeIsNoRegistration() = runBlocking {
        // A polling answer that carries a code and a message becomes AuthResult.Error inside a
        // successful Result, so getOrThrow returns it instead of throwing.
        api.pollingResponse = LoginPollingResponse(code = "EXPIRED", message = "Code expired")

        assertEquals(AuthResult.Error("EXPIRED", "Code expired"), manager.loginWithToken("poll-1").getOrThrow())
    }

    @Test
    fun aFetchWhoseCallerIsCancelledLeavesTheNextFetchItsToken() = runBlocking {
        // Makes authenticateAnonymousUser suspend until this is completed; anonymousAsked below
        // signals that the first fetch has reached the service.
        api.anonymousAnswer = CompletableDeferred()
        val first = async(Dispatchers.Default) { manager.fetchAccessToken() }
        api.anonymousAsked.await()
        // The first caller is cancelled while its service call is suspended, and only after that
        // is the answer released; the second fetch must still get the anonymous token within five
        // seconds instead of hanging on the abandoned request.
        first.cancelAndJoin()
        api.anonymousAnswer!!.complete(Unit)

        assertEquals("anonymous-token", withTimeout(5_000) { manager.fetchAccessToken() }.getOrThrow())
    }

    private class FakeAuthService : AuthServiceApi {
        var logoutError: Throwable? = null
        /**
         * Built with no arguments by default; only the error-code test replaces it.
         */
        var pollingResponse = LoginPollingResponse()
        var anonymousAnswer: CompletableDeferred<Unit>? = null
        /**
         * Completed on the first anonymous call; a CompletableDeferred completes only once, so
         * later calls leave it as it is.
         */
        val anonymousAsked = CompletableDeferred<Unit>()

        override suspend fun authenticateAnonymousUser(anonymousUserRequest: AnonymousUserRequestBody, requestId: String): AuthRegistrationResponse {
            anonymousAsked.complete(Unit)
            anonymousAnswer?.await()
            return AuthRegistrationResponse("anonymous-token", null, 3600)
        }

        override suspend fun refreshToken(refreshTokenRequest: RefreshTokenRequestBody, requestId: String) =
            AuthRegistrationResponse("refreshed-token", "refresh", 3600)

        override suspend fun initializeSecondDeviceLogin(clientId: String, clientName: String, scope: String, enableCidaasSso: Boolean) =
            SecondDeviceLoginUrlsResponse("show", "poll", "qr")

        override suspend fun loginPollingEndpoint(token: String, clientId: String, clientName: String) = pollingResponse

        /**
         * Throws the configured error if one is set, otherwise answers with an empty
         * LogoutResponse.
         */
        override suspend fun logout(requestId: String): LogoutResponse = logoutError?.let { throw it } ?: LogoutResponse()

        override suspend fun logoutFromAllDevices(requestId: String): LogoutResponse = LogoutResponse()
    }
}
