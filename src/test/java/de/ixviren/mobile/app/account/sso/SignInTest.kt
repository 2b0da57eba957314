package de.ixviren.mobile.app.account.sso

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.dalradex.DalraDexClient
import app.di2.AppComponent
import app.locator.ServiceLocator
import app.playback2.PlaybackController as PlaybackService
import app.prefs.AppPreferences
import app.session.PlayerSession
import app.season.cover.ApiGatewayFactory
import app.session2.UserManager
import app.version.AppVersion
import asset.model.PlayerState
import asset.model.SubscriptionRestricted
import auth.AuthRepository
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.myaccount.settings.SettingAccountFragment
import de.ixviren.mobile.app.playback.PlaybackActivity
import de.ixviren.mobile.app.myaccount.settings.devicemanagement.DeviceManagementFragment
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.splash.flag
import de.ixviren.mobile.settings.SettingsFragment
import de.ixviren.openid.mobile.AuthorizationManagementActivity
import cast.request.PlaybackIdentifier
import de.renmezo.prirodor.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowWebView
import player.engine.StandInPlaybackController
import java.time.Duration
import zalvalor.StandInAlsalorLayoutFactory

/**
 * Sign-in as a user does it: the account overview's login entry opens AuthenticationFragment, which asks the
 * sign-in service (the stand-in backend) for its page and launches it; the sign-in stand-in's authorization
 * screen answers with a code issued by the backend, which the app exchanges there for the tokens of the
 * catalog's user. Then the overview shows the user and their account page loads; signing out removes this
 * device from the user's devices and leaves the guest; device management logs out of all devices.
 */
abstract class SignInTestBase {
    protected val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    protected val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)
    protected val services get() = ServiceLocator.get(app, AppComponent::class.java).services
    protected val email = "viewer@example.org"

    @Before
    fun coldStart() {
        flag = false
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })
        // The sign-in screen's loading indicator animates for ever: frames come only as the test's clock moves.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun stop() {
        ShadowChoreographer.setPaused(false)
        backend.shutdown()
    }

    protected fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    protected fun HomeActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.fragment_host_layout) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    private fun findRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun SemanticsNode.texts(): List<String> =
        all().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    protected fun View.texts() = findRoot(this)?.semanticsOwner?.unmergedRootSemanticsNode?.texts().orEmpty()

    protected fun Fragment.texts() = requireView().texts()

    /** Clicks the entry once it is composed (a CI run on two busy cores once found the signed-in overview's account entry not yet there). */
    protected fun Fragment.click(text: String) {
        fun entry() = findRoot(requireView())!!.semanticsOwner.unmergedRootSemanticsNode.all()
            .lastOrNull { SemanticsActions.OnClick in it.config && text in it.texts() }
        runUntil { entry() != null }
        entry()!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    protected fun HomeActivity.overviewShows(text: String) = (shown() as? SettingsFragment)?.let { text in it.texts() } == true

    /** The guest's account overview, after the anonymous sign-in that the splash's start-up makes. */
    protected fun overview(): HomeActivity {
        assertTrue(runBlocking { services[AuthRepository::class.java].fetchAccessToken() }.isSuccess)
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("prirodor://route/account")))
            .setup().get()
        runUntil { home.overviewShows(app.getString(R.string.settings_login)) }
        return home
    }

    /** Login, then the sign-in page's answer as the stand-in's authorization screen gives it, or as [answer] changes it. */
    protected fun login(home: HomeActivity, answer: (Intent) -> Intent = { it }) {
        (home.shown() as SettingsFragment).click(app.getString(R.string.settings_login))
        runUntil { shadowOf(home).peekNextStartedActivityForResult() != null }
        val request = shadowOf(home).nextStartedActivityForResult
        assertNotNull("no sign-in page on ${home.shown()}: ${(home.shown() as? AuthenticationFragment)?.texts()}", request)
        assertEquals(AuthorizationManagementActivity::class.java.name, request.intent.component?.className)
        val page = Robolectric.buildActivity(AuthorizationManagementActivity::class.java, request.intent).setup().get()
        runUntil { page.isFinishing }
        shadowOf(home).receiveResult(request.intent, shadowOf(page).resultCode, answer(shadowOf(page).resultIntent))
    }

    protected fun signedIn(): HomeActivity {
        val home = overview()
        login(home)
        runUntil { home.overviewShows(email) }
        return home
    }
}

/** Each sign-in test runs in a JVM of its own: under Robolectric a second HomeActivity no longer recomposes. */
@RunWith(RobolectricTestRunner::class)
class SignInTest : SignInTestBase() {
    @Test
    fun signInShowsTheUserOnTheOverviewAndTheAccountPage() {
        val home = signedIn()

        val overview = (home.shown() as SettingsFragment).texts()
        listOf(email, "Viewer", app.getString(R.string.settings_logout), app.getString(R.string.settings_device_management))
            .forEach { assertTrue(it, it in overview) }
        assertFalse(app.getString(R.string.settings_login) in overview)
        val user = services[UserManager::class.java].registeredState!!
        assertEquals(email to "user-1", user.email to user.accountId)
        // Signed in, the user is still no subscriber.
        assertFalse(user.hasPlus || services[UserManager::class.java].hasPlus())
        assertTrue(Build.MODEL in backend.signIn.devicesOf(email))

        (home.shown() as SettingsFragment).click(app.getString(R.string.settings_account))
        runUntil { (home.shown() as? SettingAccountFragment)?.view?.findViewById<View>(R.id.account_setting_content_view)?.visibility == View.VISIBLE }
        val page = home.shown()!!.requireView()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.account_setting_content_view).visibility)
        assertTrue(page.findViewById<View>(R.id.account_setting_error_view).visibility != View.VISIBLE)
    }
}

/** Each sign-in test runs in a JVM of its own: under Robolectric a second HomeActivity no longer recomposes. */
@RunWith(RobolectricTestRunner::class)
class RefusedCodeTest : SignInTestBase() {
    @Test
    fun aCodeTheServiceDidNotIssueShowsTheSignInError() {
        val home = overview()
        login(home) { answer -> Intent(answer).setData(answer.data!!.buildUpon().clearQuery().appendQueryParameter("code", "forged").build()) }

        val screen = home.shown() as AuthenticationFragment
        runUntil { app.getString(R.string.error_retry_button_title) in screen.texts() }
        assertTrue(app.getString(R.string.error_generic_title) in screen.texts())
        assertFalse(services[AuthRepository::class.java].observeAuthData().value.hasRegisteredToken)
    }
}

/** Each sign-in test runs in a JVM of its own: under Robolectric a second HomeActivity no longer recomposes. */
@RunWith(RobolectricTestRunner::class)
class SignOutTest : SignInTestBase() {
    @Test
    fun signingOutRemovesThisDeviceAndLeavesTheGuest() {
        val home = signedIn()

        (home.shown() as SettingsFragment).click(app.getString(R.string.settings_logout))
        runUntil { home.overviewShows(app.getString(R.string.settings_login)) && !home.overviewShows(email) }

        assertFalse(home.overviewShows(email))
        assertFalse(services[AuthRepository::class.java].observeAuthData().value.hasRegisteredToken)
        assertEquals(null, services[UserManager::class.java].registeredState)
        assertEquals(listOf("Living room TV", "Tablet"), backend.signIn.devicesOf(email))
    }
}

/** Each sign-in test runs in a JVM of its own: under Robolectric a second HomeActivity no longer recomposes. */
@RunWith(RobolectricTestRunner::class)
class DeviceRemovalTest : SignInTestBase() {
    @Test
    fun deviceManagementLogsTheUserOutOfAllDevices() {
        val home = signedIn()

        (home.shown() as SettingsFragment).click(app.getString(R.string.settings_device_management))
        val logoutAll = app.getString(app.resources.getIdentifier("device_management_all_device_logout_button", "string", app.packageName))
        runUntil { (home.shown() as? DeviceManagementFragment)?.let { logoutAll in it.texts() } == true }
        (home.shown() as DeviceManagementFragment).click(logoutAll)
        runUntil { home.getNavController().currentDestination?.id != R.id.deviceManagementFragment }

        assertTrue(backend.signIn.devicesOf(email).isEmpty())
        assertFalse(services[AuthRepository::class.java].observeAuthData().value.hasRegisteredToken)
        runUntil { home.overviewShows(app.getString(R.string.settings_login)) }
        assertTrue(home.overviewShows(app.getString(R.string.settings_login)))
    }
}

/**
 * Signed in, the user is still no subscriber: a subscribers-only movie (the catalog's SVOD m-4) shows the paywall.
 * The player's entitlement is the engine's, which is not rebuilt, so its stand-in reports the refusal, as in
 * PlaybackScreenRestrictionsTest.
 */
@RunWith(RobolectricTestRunner::class)
class SignedInPaywallTest : SignInTestBase() {
    @Test
    fun aSignedInUserWithoutSubscriptionGetsThePaywallForSubscribersOnlyContent() {
        signedIn()
        services[AppPreferences::class.java].setMobileDataEnabled(true)
        shadowOf(app).clearNextStartedActivities()
        services[playback2.PlaybackController::class.java].startPlayback(PlaybackIdentifier.OnDemand("m-4"))
        val player = Robolectric.buildActivity(PlaybackActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val engine = { (services[PlaybackService::class.java].session as? PlayerSession<*, *>)?.getPlayer() as? StandInPlaybackController }
        runUntil { engine()?.playbackInfo?.value == PlayerState.PlayingState }

        engine()!!.fail(SubscriptionRestricted)
        runUntil { StandInAlsalorLayoutFactory.NO_OFFER in player.window.decorView.texts() }
        assertTrue(StandInAlsalorLayoutFactory.NO_OFFER in player.window.decorView.texts())
        assertEquals(email, services[UserManager::class.java].registeredState?.email)
        assertFalse(services[UserManager::class.java].hasPlus())
    }
}
