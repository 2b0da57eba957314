/*
 * Drives UserSessionManager over a real UserRepository and Apollo client against MockWebServer.
 * FakeAuth stands in for the auth repository, so a test decides whether the user holds a
 * registered token. Each test sets that auth state, queues the profile JSON and then calls
 * fetchState. FakeAuth counts clearSession calls and the sink collects reports, which lets the
 * second test check that a user who no longer exists ends the session and is reported.
 */
package app.subscription

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.coroutines.DefaultDispatcherProvider
import app.foreground.AppVisibilityState
import app.foreground.VisibilityStateSource
import app.graphql.SubscriptionAppEnum
import app.graphql.SubscriptionStore
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import app.prefs2.SharedPrefsStore
import app.session2.NicknameSource
import app.session2.UserState
import auth.AuthData
import auth.AuthRegistration
import auth.AuthRepository
import auth.AuthResult
import auth.LoginMechanism
import auth.SecondDeviceUrls
import cache.CacheManager
import data.network.ApolloQueryExecutor
import data.network.NetworkingErrorMapper
import de.ixviren.domain.user.UserNotFoundError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The signed-in user: UserSessionManager loads it with the profile query, through UserRepository
 * and the app's GraphQL client.
 */
@RunWith(RobolectricTestRunner::class)
class UserSessionManagerTest {

    /**
     * The server answers queued responses in order, one per request.
     */
    private val server = MockWebServer().apply { start() }
    private val auth = FakeAuth()
    /**
     * Reports land here and are read only after fetchState has returned.
     */
    private val reports = mutableListOf<NonFatalReport>()
    private val userPreferences = UserPreferences(SharedPrefsStore(ApplicationProvider.getApplicationContext<Context>()))
    // Made on first use, after a test has set the auth state, as the app makes it after sign-in.
    private val manager by lazy {
        UserSessionManager(
            auth,
            userPreferences,
            UserRepository(
                ApolloQueryExecutor(
                    Dispatchers.IO,
                    apollo.ApolloClient.Builder().serverUrl(server.url("/graphql").toString()).build(),
                    NetworkingErrorMapper(),
                ),
                PlusProductSessionMapper(PlusProductMapper(), userPreferences, NicknameSource { listOf("@vip.example") }),
                auth,
                SubscriptionConfigArgs(SubscriptionStore.IAP_GOOGLE, SubscriptionAppEnum.MOBILE),
            ),
            object : VisibilityStateSource {
                override fun visibilityStates(): Flow<AppVisibilityState> = emptyFlow()
            },
            emptyList(),
            object : CacheManager {
                override fun clear() = Unit
            },
            object : NonFatalReportSink {
                override fun report(report: NonFatalReport) { reports += report }
            },
            DefaultDispatcherProvider(),
        )
    }

    @After
    fun stopServer() = server.shutdown()

    @Test
    fun signedInUserIsLoadedFromTheProfile() = runBlocking {
        // With a registered token set, fetchState is expected to ask for the profile and return a
        // RegisteredState.
        auth.authData.value = AuthData(hasRegisteredToken = true, accessToken = "user-token", loginMechanism = LoginMechanism.SEVENPASS)
        server.enqueue(MockResponse().setBody(PROFILE))

        val user = manager.fetchState().value as UserState.RegisteredState

        // takeRequest gives the request the client sent; its posted body must name the
        // getUserProfile operation.
        assertTrue(server.takeRequest().body.readUtf8().contains("getUserProfile"))
        assertEquals("anna@vip.example", user.email)
        // The nickname source given to the mapper returns "@vip.example", the domain of the
        // profile's email, and the user must come out as VIP.
        assertTrue(user.isVip)
        assertTrue(user.hasPlus)
        // The product price 999 in CONFIG is expected as 9.99f, a hundredth of it.
        assertEquals(9.99f, user.plusProduct!!.price)
        // The fetched state must also be what stateFlow now holds.
        assertEquals(user, manager.stateFlow.value)
        assertTrue(manager.isRegisteredUser())
    }

    @Test
    fun signedInUserThatNoLongerExistsEndsTheSession() = runBlocking {
        auth.authData.value = AuthData(hasRegisteredToken = true, accessToken = "user-token", loginMechanism = LoginMechanism.SEVENPASS)
        server.enqueue(MockResponse().setBody(PROFILE))
        // A first successful fetch makes the user a known registered user before the failing
        // answer is queued.
        manager.fetchState()
        // This answer has null data and a GraphQL error whose message is "User Not Found"; it is
        // expected to surface as UserNotFoundError.
        server.enqueue(MockResponse().setBody("""{"data":null,"errors":[{"message":"User Not Found"}]}"""))

        val result = manager.fetchState()

        // The error's text is used as the assertion message, so a different error type shows what
        // came back.
        assertTrue(result.error.toString(), result.error is UserNotFoundError)
        // clearSession must be called exactly once for the missing user.
        assertEquals(1, auth.clearedSessions)
        assertTrue(reports.any { it is UnexpectedFailure })
    }

    private class FakeAuth : AuthRepository {
        /**
         * FakeAuth starts anonymous, and each test replaces the value before the manager is first
         * used.
         */
        val authData = MutableStateFlow(AuthData(hasRegisteredToken = false, accessToken = "anonymous-token", loginMechanism = null))
        var clearedSessions = 0
        /**
         * deviceId is the current access token, so fetchAccessToken and fetchRefreshToken return
         * whichever token the test set.
         */
        override val deviceId: String get() = authData.value.accessToken.orEmpty()
        override fun observeAuthData(): StateFlow<AuthData> = authData
        override fun observeEvents(): Flow<Unit> = emptyFlow()
        /**
         * These calls are not used by the tests; error() throws IllegalStateException if one is
         * reached.
         */
        override suspend fun requestAuthCode(scope: String): Result<SecondDeviceUrls> = error("not used")
        override suspend fun loginWithToken(token: String): Result<AuthResult> = error("not used")
        override fun saveRegistration(registration: AuthRegistration, loginMechanism: LoginMechanism) = Unit
        override suspend fun fetchAccessToken(): Result<String> = Result.success(deviceId)
        override suspend fun fetchRefreshToken(): Result<String> = Result.success(deviceId)
        override suspend fun revokeSession(): Result<Unit> = Result.success(Unit)
        /**
         * The counter is bumped after the success result is built, once per call.
         */
        override suspend fun clearSession(): Result<Unit> = Result.success(Unit).also { clearedSessions++ }
    }

    private companion object {
        /**
         * CONFIG is spliced into PROFILE as its subscriptionsData field. Its single PLUS product
         * has price 999, and hasActivePlus is true, which the first test reads back as hasPlus and
         * a price of 9.99.
         */
        const val CONFIG = """"subscriptionsData":{"__typename":"SubscriptionsData","config":{"isEligibleForPlusTrialPeriod":true,"hasActivePlus":true,"hasActiveHD":false,"products":[{"id":"plus-1","storeProductId":"store.plus","name":"Plus","price":999,"type":"PLUS","freeTrial":null}]}}"""
        const val PROFILE = """{"data":{"me":{"account":{"id":"acc-1","email":"anna@vip.example","isEmailConfirmed":true},"profile":{"id":"p-1","avatar":null,"preferences":{"nickname":"Anna"}},"profilePreferences":null,$CONFIG,"state":"registered","productSubscriptions":[],"startingTab":null}}}"""
    }
}
