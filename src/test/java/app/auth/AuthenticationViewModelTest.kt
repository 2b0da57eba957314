/*
 * Builds a real AuthenticationViewModel for each test through its Factory, wiring an
 * AuthRepository whose SsoEndpointsSource returns the mutable endpoints result and counts calls in
 * endpointCalls. All other collaborators come from the application's ServiceLocator.
 * Dispatchers.Unconfined makes state changes happen inline, so getUiState can be read straight
 * after an action. The tests then inspect the UI state (RegWall, IntentReady, Error), the request
 * URI in the launch intent, the PendingAuthenticationHolder, and the events collected from the
 * event flow.
 */
package app.auth

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.test.core.app.ApplicationProvider
import app.auth.flow.AdvertiserButton
import app.auth.flow.AuthStep
import app.auth.flow.AuthUrlSet
import app.auth.flow.AuthenticationResources
import app.auth.flow.FeaturedItem
import app.auth.flow.FlowResult
import app.coroutines.CoroutineLauncher
import app.di2.AppComponent
import app.locator.ServiceLocator
import app.useragent.UserAgentProvider
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.openid.mobile.AuthorizationService
import de.renmezo.prirodor.R
import device2.DeviceNameSupplier
import http.JoynHttpHeaders
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import text.UiText
import time.TimeProvider

/**
 * The sign-in controller's rules: which tab the registration wall features, what its login button opens, a
 * sign-in page left without an answer (cancelled), the sign-in service's endpoints failing (error, retry), and
 * closing the wall. The endpoints of the sign-in service are the one double here: the service is not rebuilt.
 */
@RunWith(RobolectricTestRunner::class)
class AuthenticationViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    /**
     * A getter, so each access looks the services up again from the locator instead of keeping a
     * reference from construction.
     */
    private val services get() = ServiceLocator.get(app, AppComponent::class.java).services
    private val resources = AuthenticationResources("prirodor", "login", "http://images.example/regwall", { mapOf("consent" to "yes") })
    private var endpointCalls = 0
    /**
     * A var so a test can swap in a failure before calling controller(); the source reads it again
     * on every fetch.
     */
    private var endpoints: Result<AuthUrlSet> = Result.success(
        AuthUrlSet(
            loginUrl = "https://sso.example/authorize?client_id=server-client&prompt=login",
            registrationUrl = "https://sso.example/register",
            redeemTokenUrl = "https://sso.example/token",
        ),
    )
    private val pending = PendingAuthenticationHolder()
    private val events = mutableListOf<AdvertiserButton>()

    /**
     * Must be called only after endpoints is set, because creating the view model can fetch the
     * endpoints at once, as the error test shows by expecting one call straight after
     * construction.
     */
    private fun controller(step: AuthStep): AuthenticationViewModel {
        val authorizationService = AuthorizationService(app)
        val devices = services[DeviceNameSupplier::class.java]
        val repository = AuthRepository(
            authorizationService = authorizationService,
            dataSource = object : SsoEndpointsSource {
                override suspend fun fetchEndpoints(): Result<AuthUrlSet> = endpoints.also { endpointCalls++ }
            },
            timeProvider = TimeProvider.System,
            installationIdProvider = devices,
            joynHttpHeaders = JoynHttpHeaders(services[UserAgentProvider::class.java]),
            authRequestBuilder = AuthorizationIntentFactoryImpl(authorizationService, devices, resources),
            ioDispatcher = Dispatchers.Unconfined,
            authManager = services[auth.AuthRepository::class.java],
        )
        return AuthenticationViewModel.Factory(repository, pending, RegwallTabs(resources), services[auth.AuthRepository::class.java])
            .create(step, CoroutineLauncher(CoroutineScope(Dispatchers.Unconfined)))
    }

    /**
     * Observes the current value of the event flow, appends whatever it delivers to the test-wide
     * events list, and returns that list.
     */
    private fun AuthenticationViewModel.events(): List<AdvertiserButton> {
        getEventFlow().value.observe { events += it }
        return events
    }

    private fun AuthenticationViewModel.regWall() = getUiState().value as AuthenticationState.RegWall

    private fun UiText.id() = (this as UiText.Resource).resId

    @Test
    fun theWallFeaturesTheTabOfWhatWasAskedFor() {
        // Each call builds a fresh controller, so the three checks share no state; the featured
        // item's tab comes first and cross-device is always last, and with BOOKMARK the middle tab
        // is on-demand, otherwise bookmarks.
        fun titles(item: FeaturedItem) = controller(AuthStep.RegWallStep(item)).regWall().overlay.tabs.map { it.title.id() }
        assertEquals(
            listOf(R.string.regwall_tab_bookmarks_title, R.string.regwall_tab_rvod_title, R.string.regwall_tab_cross_device_title),
            titles(FeaturedItem.BOOKMARK),
        )
        assertEquals(
            listOf(R.string.regwall_tab_rvod_title, R.string.regwall_tab_bookmarks_title, R.string.regwall_tab_cross_device_title),
            titles(FeaturedItem.ON_DEMAND),
        )
        assertEquals(
            listOf(R.string.regwall_tab_live_tv_title, R.string.regwall_tab_bookmarks_title, R.string.regwall_tab_cross_device_title),
            titles(FeaturedItem.LIVE),
        )
    }

    @Test
    fun loginOpensTheSignInPageAndACancelledSignInDismissesTheFlow() {
        val controller = controller(AuthStep.RegWallStep(FeaturedItem.ON_DEMAND))
        controller.regWall().overlay.action(AuthScope.LOGIN)

        val ready = controller.getUiState().value as AuthenticationState.IntentReady
        val page = Uri.parse(ready.intent.getStringExtra("de.ixviren.openid.mobile.REQUEST_URI")) // the sign-in page the stand-in opens
        // Clearing the query leaves scheme, host and path, so the endpoint is checked apart from
        // the parameters, which are asserted one by one below.
        assertEquals("https://sso.example/authorize", page.buildUpon().clearQuery().build().toString())
        // The server's client id wins; the response type and scope fall back to the code flow's; extra parameters stay.
        assertEquals("server-client", page.getQueryParameter("client_id"))
        assertEquals("code", page.getQueryParameter("response_type"))
        assertEquals("openid profile email", page.getQueryParameter("scope"))
        assertEquals("login", page.getQueryParameter("prompt"))
        assertEquals("yes", page.getQueryParameter("consent"))
        // The redirect is formed from the first two values of resources, "prirodor" as scheme and
        // "login" as host; both sides are compared as parsed Uri objects.
        assertEquals(Uri.parse("prirodor://login"), Uri.parse(page.getQueryParameter("redirect_uri")))

        // onDisplayed stores the pending LOGIN in the holder; the cancelled result then clears it
        // and emits Dismissed, so the display-then-result order is what both checks rely on.
        ready.onDisplayed()
        assertEquals(AuthScope.LOGIN, pending.getPendingAuth()?.flow)
        ready.onResult(ActivityResult(Activity.RESULT_CANCELED, null))
        assertNull(pending.getPendingAuth())
        assertEquals(listOf(AdvertiserButton.LanreVanListener(FlowResult.Dismissed)), controller.events())
    }

    @Test
    fun registrationStepOpensTheRegistrationPageAtOnce() {
        val controller = controller(AuthStep.RegistrationStep)
        val ready = controller.getUiState().value as AuthenticationState.IntentReady
        assertEquals("https://sso.example/register", Uri.parse(ready.intent.getStringExtra("de.ixviren.openid.mobile.REQUEST_URI")).buildUpon().clearQuery().build().toString())
    }

    @Test
    fun unreachableSignInServiceShowsTheErrorWhoseRetryAsksAgain() {
        // Set before the controller is built so the very first fetch fails; AuthenticationStep
        // fetches on creation, which is why endpointCalls is already 1 on the next lines.
        endpoints = Result.failure(java.io.IOException("no route"))
        val controller = controller(AuthStep.AuthenticationStep)
        assertTrue(controller.getUiState().value is AuthenticationState.Error)
        assertEquals(1, endpointCalls)

        // The retry button is the error layout's primary button; pressing it fetches the endpoints
        // a second time, still failing, and emits no event to the caller.
        val retry = (controller.getUiState().value as AuthenticationState.Error).layout.let { layout ->
            MobileErrorLayoutField.primaryButton(layout)
        }
        retry.action()
        assertEquals(2, endpointCalls)
        assertTrue(controller.events().isEmpty())
    }

    @Test
    fun closingTheWallDismissesTheFlow() {
        val controller = controller(AuthStep.RegWallStep(FeaturedItem.BOOKMARK))
        controller.regWall().overlay.onCancelClicked()
        assertEquals(listOf(AdvertiserButton.LanreVanListener(FlowResult.Dismissed)), controller.events())
    }

    /** MobileErrorLayout keeps its buttons private: the retry button is read by reflection. */
    private object MobileErrorLayoutField {
        /**
         * If the private field is renamed, getDeclaredField throws NoSuchFieldException and the
         * test fails with that exception.
         */
        fun primaryButton(layout: de.ixviren.mobile.ui.widget.MobileErrorLayout) =
            layout.javaClass.getDeclaredField("primaryButton").apply { isAccessible = true }.get(layout)
                as de.ixviren.mobile.ui.widget.JoynButton
    }
}
