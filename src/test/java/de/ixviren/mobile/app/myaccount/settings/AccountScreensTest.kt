package de.ixviren.mobile.app.myaccount.settings

import android.content.Intent
import android.content.pm.PackageInfo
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
import app.season.cover.ApiGatewayFactory
import app.settings.inject.SettingsFragmentDirections
import app.version.AppVersion
import auth.AuthRegistration
import auth.AuthRepository
import auth.LoginMechanism
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.myaccount.settings.devicemanagement.DeviceManagementFragment
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.splash.flag
import de.ixviren.mobile.settings.BenefitsFragment
import de.renmezo.prirodor.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import java.time.Duration

/**
 * The signed-in user's account screens from HomeActivity, by the directions the account overview's
 * effect handler navigates with: the account page loads the user's profile (which the stand-in backend
 * doesn't hold for a signed-in user, so it shows its error); device management logs the user out of
 * all devices; the VIP
 * benefits show what the remote config holds (the stand-in backend's config has no benefits section,
 * so the screen shows its error, whose button leaves the screen).
 */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)
    private val services get() = ServiceLocator.get(app, AppComponent::class.java).services

    @Before
    fun coldStart() {
        flag = false
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })
    }

    @After
    fun stop() {
        backend.shutdown()
    }

    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun HomeActivity.shown(): Fragment? =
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

    private fun Fragment.semantics() = findRoot(requireView())!!.semanticsOwner.unmergedRootSemanticsNode

    private fun Fragment.click(text: String) =
        semantics().all().last { SemanticsActions.OnClick in it.config && text in it.texts() }
            .config[SemanticsActions.OnClick].action!!.invoke()

    // A string looked up by its name, not through R.
    private fun string(name: String) = app.getString(app.resources.getIdentifier(name, "string", app.packageName))

    private fun home(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        runUntil { home.shown() != null }
        return home
    }

    @Test
    fun deviceManagementLogsTheUserOutOfAllDevices() {
        val auth = services[AuthRepository::class.java]
        // Signed in through the app's own session store, with a token of this test.
        auth.saveRegistration(AuthRegistration("account-user-token", "account-refresh-token", 3600), LoginMechanism.SEVENPASS)
        assertTrue(auth.observeAuthData().value.hasRegisteredToken)
        val home = home()

        home.getNavController().navigate(SettingsFragmentDirections.actionDeviceManagementFragment())
        runUntil { (home.shown() as? DeviceManagementFragment)?.let { string("device_management_all_device_logout_button") in it.semantics().texts() } == true }
        assertEquals(R.id.deviceManagementFragment, home.getNavController().currentDestination?.id)
        val screen = home.shown() as DeviceManagementFragment
        listOf("device_management_title", "device_management_message", "device_management_all_device_logout_title")
            .forEach { assertTrue(it, string(it) in screen.semantics().texts()) }

        screen.click(string("device_management_all_device_logout_button"))
        runUntil { home.getNavController().currentDestination?.id != R.id.deviceManagementFragment }

        // The sign-in service isn't rebuilt (the stand-in answers its logout with an HTTP error), and
        // an HTTP error still ends the local session; then the screen closes.
        assertFalse(auth.observeAuthData().value.hasRegisteredToken)
        assertTrue(home.getNavController().currentDestination?.id != R.id.deviceManagementFragment)
    }

    @Test
    fun accountPageOfTheSignedInUserShowsTheProfileError() {
        services[AuthRepository::class.java]
            .saveRegistration(AuthRegistration("account-user-token", "account-refresh-token", 3600), LoginMechanism.SEVENPASS)
        val home = home()

        home.getNavController().navigate(SettingsFragmentDirections.actionSettingsAccountFragment())
        runUntil { (home.shown() as? SettingAccountFragment)?.view != null }
        assertEquals(R.id.settingsAccountFragment, home.getNavController().currentDestination?.id)
        val page = home.shown()!!.requireView()
        val loading = page.findViewById<View>(R.id.account_setting_loading_indicator)
        runUntil { loading.visibility != View.VISIBLE }
        val content = page.findViewById<View>(R.id.account_setting_content_view)
        val error = page.findViewById<View>(R.id.account_setting_error_view)
        val title = page.findViewById<View>(R.id.toolbar_include)
        assertTrue(texts(title).contains(app.getString(R.string.settings_account)))
        // With account deletion on, the page reloads the user's profile; the stand-in backend has no
        // profile for a signed-in user (the user API isn't rebuilt), so the page shows its error.
        assertEquals(View.VISIBLE, error.visibility)
        assertTrue(content.visibility != View.VISIBLE)
    }

    private fun texts(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun benefitsWithoutConfiguredBenefitsShowTheErrorWhoseButtonLeaves() {
        val home = home()
        val start = home.getNavController().currentDestination?.id

        home.getNavController().navigate(SettingsFragmentDirections.actionBenefitsFragment())
        runUntil { (home.shown() as? BenefitsFragment)?.let { app.getString(R.string.error_generic_msg) in it.semantics().texts() } == true }
        assertEquals(R.id.benefitsFragment, home.getNavController().currentDestination?.id)
        val screen = home.shown() as BenefitsFragment
        assertTrue(string("settings_vip_account_benefits_title") in screen.semantics().texts())

        screen.click(app.getString(R.string.button_title_cancel))
        runUntil { home.getNavController().currentDestination?.id != R.id.benefitsFragment }
        assertEquals(start, home.getNavController().currentDestination?.id)
    }
}
