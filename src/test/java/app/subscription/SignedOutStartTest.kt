/*
 * Builds the sign-in and user-session graph by hand under Robolectric. Retrofit provides the auth
 * service; AuthSessionManager runs over an auth client and a preferences-backed response store;
 * UserSessionManager runs over an Apollo-backed UserRepository. One app start is driven against
 * StandInBackend. The test fetches the access token first and only then the user state, and
 * expects them to agree on an anonymous user.
 */
package app.subscription

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.auth2.AuthApiClient
import app.auth2.AuthSessionManager
import app.auth2.Cipher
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
import auth.AuthDevicePreferencesConfig
import auth.AuthEventNotifier
import backend.StandInBackend
import cache.DefaultCacheStore
import data.network.ApolloQueryExecutor
import data.network.NetworkingErrorMapper
import de.ixviren.domain.authentication.internal.AuthResponseStore
import de.ixviren.domain.authentication.internal.AuthServiceApi
import de.renmezo.prirodor.R
import device2.BuildInfoProvider
import device2.StoredInstallationIdSupplier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import networking.RetrofitFactory
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.create

/**
 * The user at the program's start, wired as AppComponentImpl wires it: the anonymous sign-in at the
 * auth endpoint, then the signed-out user's state through the GraphQL client, both answered by the
 * stand-in backend on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class SignedOutStartTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The backend is started with the production GraphQL URL from resources, the same string the
     * Apollo client below gets as its server URL.
     */
    private val backend = StandInBackend().start(context.getString(R.string.api_gateway_graphql_prod))

    @After
    fun stopBackend() {
        // The backend is shut down after each test, so the next test instance can start its own.
        backend.shutdown()
    }

    @Test
    fun startSignsInAnonymouslyAndLoadsTheSignedOutUser() = runBlocking {
        // Reports are dropped; this test checks only the outcome of the start.
        val reporter = object : NonFatalReportSink {
            override fun report(report: NonFatalReport) = Unit
        }
        // One SharedPrefsStore backs the installation id, the stored auth response and the user
        // preferences, so all three read and write the same storage.
        val preferences = SharedPrefsStore(context)
        // No forced anonymous device id is set. The same config object goes to both the auth
        // client and the response store, so both read the same setting.
        val devicePreferences = AuthDevicePreferencesConfig(forcedAnonymousDeviceId = null)
        // The auth service is a Retrofit interface on the auth_endpoint_prod URL, using a plain
        // OkHttpClient with nothing added.
        val authService = RetrofitFactory.createRetrofit(context.getString(R.string.auth_endpoint_prod), OkHttpClient())
            .create<AuthServiceApi>()
        val auth = AuthSessionManager(
            AuthApiClient(authService, Dispatchers.IO, StoredInstallationIdSupplier(preferences), devicePreferences, BuildInfoProvider().readDeviceBuild()),
            AuthResponseStore(preferences, devicePreferences, p20.TimeProvider(), Cipher(), reporter),
            AuthEventNotifier(),
            reporter,
            CoroutineScope(SupervisorJob() + Dispatchers.Default),
        )
        // UserPreferences is shared by the session manager and the product mapper, so a user saved
        // by one is seen by the other.
        val userPreferences = UserPreferences(preferences)
        val userManager = UserSessionManager(
            auth,
            userPreferences,
            UserRepository(
                ApolloQueryExecutor(
                    Dispatchers.IO,
                    apollo.ApolloClient.Builder().serverUrl(context.getString(R.string.api_gateway_graphql_prod)).build(),
                    NetworkingErrorMapper(),
                ),
                PlusProductSessionMapper(PlusProductMapper(), userPreferences, NicknameSource { emptyList() }),
                auth,
                SubscriptionConfigArgs(SubscriptionStore.IAP_GOOGLE, SubscriptionAppEnum.MOBILE),
            ),
            object : VisibilityStateSource {
                // An empty flow: the app never appears to come to the foreground or go to the
                // background during the test.
                override fun visibilityStates(): Flow<AppVisibilityState> = emptyFlow()
            },
            emptyList(),
            DefaultCacheStore(),
            reporter,
            DefaultDispatcherProvider(),
        )

        // getOrThrow makes a failed anonymous sign-in fail the test here with its own error,
        // before any user is fetched.
        val token = auth.fetchAccessToken().getOrThrow()
        val user = userManager.fetchState().value

        // The token just returned must also be the one in the observed auth state, and that state
        // must hold no registered token.
        assertEquals(token, auth.observeAuthData().value.accessToken)
        assertFalse(auth.observeAuthData().value.hasRegisteredToken)
        assertTrue(user is UserState.AnonymousState)
        assertTrue(userManager.isInitialized())
        // The anonymous user must read as initialized, offered a free trial and not registered.
        assertTrue(userManager.hasFreeTrial())
        assertFalse(userManager.isRegisteredUser())
    }
}
