package entitlement

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.entitlement.pin.PinEntitlementProvider
import app.player.UrlConfig
import app.player.control.EnvironmentUrlProvider
import auth.AuthData
import auth.AuthRegistration
import auth.AuthRepository
import auth.AuthResult
import auth.LoginMechanism
import auth.SecondDeviceUrls
import backend.StandInBackend
import de.ixviren.playback.entitlement.internal.EntitlementApi
import entitlement2.EntitlementReason
import environment.Environment2
import joyn.playback.TokenResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import media.playback.payload.MediaInfo2
import media.playback.payload.StreamType
import networking.RetrofitFactory
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.create

/**
 * The player's entitlement token, as PinEntitlementProvider asks EntitlementRepositoryImpl for it: from
 * the stand-in backend's entitlement service (at UrlConfig's setting, as PlayoutServiceTest reaches it),
 * and the repository's one retry after a refreshed user token.
 */
@RunWith(RobolectricTestRunner::class)
class EntitlementRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The backend listens at the production base URL, and UrlConfig's entitlement URL is expected
     * to lead there.
     */
    private val backend = StandInBackend().start(EnvironmentUrlProvider(context, Environment2.PRODUCTION).getBaseUrl())
    /**
     * Adds the same Authorization bearer header to every request the Retrofit client makes.
     */
    private val signedIn = OkHttpClient.Builder().addInterceptor { chain ->
        chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer anonymous-user").build())
    }.build()

    /** The user's session: only a token refresh is asked for, and counted. */
    private class Session(private val refresh: Result<String>) : AuthRepository {
        var refreshes = 0
        override val deviceId = "device-1"
        // Returns the same result on every call and counts it, so a case can check how often a
        // refresh was asked for.
        override suspend fun fetchAccessToken(): Result<String> = refresh.also { refreshes++ }
        // Every other member throws, so any unexpected use fails the case.
        override fun observeAuthData(): StateFlow<AuthData> = error("not used")
        override fun observeEvents(): Flow<Unit> = error("not used")
        override suspend fun requestAuthCode(scope: String): Result<SecondDeviceUrls> = error("not used")
        override suspend fun loginWithToken(token: String): Result<AuthResult> = error("not used")
        override fun saveRegistration(registration: AuthRegistration, loginMechanism: LoginMechanism) = error("not used")
        override suspend fun fetchRefreshToken(): Result<String> = error("not used")
        override suspend fun revokeSession(): Result<Unit> = error("not used")
        override suspend fun clearSession(): Result<Unit> = error("not used")
    }

    /**
     * A fresh repository per call, on Dispatchers.IO, pointed at the given base URL.
     */
    private fun provider(baseUrl: String, session: AuthRepository) = PinEntitlementProvider(
        EntitlementRepositoryImpl(RetrofitFactory.createRetrofit(baseUrl, signedIn).create<EntitlementApi>(), session, Dispatchers.IO),
    )

    @After
    fun stop() {
        backend.shutdown()
    }

    @Test
    fun `a free asset gets its token, one for subscribers is refused with the subscription reason`() = runBlocking {
        val session = Session(Result.success("new"))
        val tokens = provider(UrlConfig(context).entitlementBaseUrl(), session)

        val free = tokens.fetchEntitlementToken(MediaInfo2("m-1", StreamType.OnDemand)) as TokenResult.Success
        // Three dot-separated parts, the shape of a JSON Web Token.
        assertEquals(3, free.token.split(".").size)

        val refused = tokens.fetchEntitlementToken(MediaInfo2("m-4", StreamType.OnDemand)) as TokenResult.Error
        val code = refused.error.errors.single().errorCode
        assertEquals(EntitlementReason.SUBSCRIPTION_PLAYBACK_RESTRICTED, EntitlementReason.fromCode(code))
        // A subscription refusal is returned as it is, with no refresh asked for.
        assertEquals(0, session.refreshes)
    }

    @Test
    fun `an invalid user token is refreshed and the request made once more`() = runBlocking {
        val server = MockWebServer()
        // Queue order is invalid, token, invalid, invalid. The first provider uses the first two
        // (refusal, refresh, retry), the second provider uses only the third, and the last stays
        // queued.
        val invalid = MockResponse().setResponseCode(401).setBody("""[{"code":"ENT_InvalidJWT","msg":"expired"}]""")
        server.enqueue(invalid)
        server.enqueue(MockResponse().setBody("""{"entitlement_token":"t-2"}"""))
        server.enqueue(invalid)
        server.enqueue(invalid)
        server.start()
        try {
            val renewed = Session(Result.success("new"))
            val token = provider(server.url("/").toString(), renewed).fetchEntitlementToken(MediaInfo2("m-1", StreamType.OnDemand))
            assertEquals(TokenResult.Success("t-2"), token)
            assertEquals(1, renewed.refreshes)

            // When the refresh fails, the first refusal is the answer, with no second request.
            val failed = Session(Result.failure(IllegalStateException("signed out")))
            // The third queued response is this call's only one; the refresh fails, so its refusal
            // is returned.
            val error = provider(server.url("/").toString(), failed).fetchEntitlementToken(MediaInfo2("m-1", StreamType.OnDemand))
            assertEquals("ENT_InvalidJWT", (error as TokenResult.Error).error.errors.single().errorCode)
            // Two requests from the first provider plus one from the second.
            assertEquals(3, server.requestCount)
        } finally {
            // Runs even when an assertion fails, so the server does not stay open.
            server.shutdown()
        }
    }
}
