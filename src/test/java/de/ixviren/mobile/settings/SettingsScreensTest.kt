package de.ixviren.mobile.settings

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.RadioButton
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.dalradex.DalraDexClient
import app.di2.AppComponent
import app.locator.ServiceLocator
import app.prefs.AppPreferences
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.myaccount.settings.AppSettingsFragment
import de.ixviren.mobile.app.myaccount.settings.SettingsHelpAndContactFragment
import de.ixviren.mobile.app.myaccount.settings.SettingsLegalFragment
import de.ixviren.mobile.app.myaccount.settings.web.WebPageFragment
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.splash.flag
import de.renmezo.prirodor.R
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
import org.robolectric.shadows.ShadowWebView
import java.time.Duration

/**
 * The settings screens from HomeActivity, as the app joins them: the settings deep link opens the
 * account overview; its legal entry opens the legal list, whose imprint opens the web page with
 * the imprint from the stand-in backend; its help entry opens the help list, whose rows go to the
 * browser; its app settings entry opens the app settings, whose mobile data toggle writes the
 * preference.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)
    /**
     * A getter, so each use asks ServiceLocator again instead of keeping the services looked up
     * when the test instance was built.
     */
    private val services get() = ServiceLocator.get(app, AppComponent::class.java).services

    @Before
    fun coldStart() {
        // Same cold start for every test: flag off, the DalraDexClient instance cleared through
        // reflection so a new one is made, and a WebView package given to ShadowWebView for the
        // web page screen.
        flag = false
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })
    }

    @After
    fun stop() {
        backend.shutdown()
    }

    private fun runUntil(done: () -> Boolean) {
        // Each round, idleFor moves Robolectric's clock on by 100 ms, which runs delayed
        // main-thread work. The short sleep gives background threads real time. The deadline is
        // checked only after done(), so a condition that already holds returns at once.
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * Null while the NavHostFragment has no current fragment; the cast throws if the host layout
     * holds anything other than a NavHostFragment.
     */
    private fun HomeActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.fragment_host_layout) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * Depth-first search for the first view implementing ViewRootForTest, the Compose host inside
     * a fragment's view; null when the tree has none.
     */
    private fun findRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Pre-order flattening: a node comes before all of its descendants, which click relies on.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Collects the Text entries of the node and all its descendants, so a clickable row matches
     * text held by a child node.
     */
    private fun SemanticsNode.texts(): List<String> =
        all().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Uses the unmerged tree so texts stay on the nodes that carry them. The !! fails fast when
     * the fragment has no Compose root.
     */
    private fun Fragment.semantics() = findRoot(requireView())!!.semanticsOwner.unmergedRootSemanticsNode

    /**
     * Both a clickable container and a clickable child can contain the text. In pre-order the
     * child comes later, so last picks the innermost match. It throws NoSuchElementException when
     * nothing matches.
     */
    private fun Fragment.click(text: String) =
        semantics().all().last { SemanticsActions.OnClick in it.config && text in it.texts() }
            .config[SemanticsActions.OnClick].action!!.invoke()

    /**
     * Collects every WebView under this view, depth-first; the legal test expects exactly one.
     */
    private fun View.webViews(): List<WebView> = when (this) {
        is WebView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).webViews() }
        else -> emptyList()
    }

    private fun openSettings(): Pair<HomeActivity, SettingsFragment> {
        // The ACTION_VIEW intent with the account route URI makes HomeActivity open on the
        // settings destination instead of its start tab.
        val home = Robolectric.buildActivity(
            HomeActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("prirodor://route/account")),
        ).setup().get()
        // Waits until the settings fragment is shown and its legal label is in the semantics tree,
        // which means the list has been composed and can be clicked.
        runUntil { (home.shown() as? SettingsFragment)?.let { app.getString(R.string.settings_legal) in it.semantics().texts() } == true }
        // Takes the fragment again after the wait; the cast fails if the wait timed out on another
        // screen.
        return home to home.shown() as SettingsFragment
    }

    @Test
    fun settingsLinkOpensTheAccountOverviewOfASignedOutUser() {
        val (home, settings) = openSettings()

        assertEquals(R.id.settingsFragment, home.getNavController().currentDestination?.id)
        // Texts from the whole composed tree, collected once and then checked for each label.
        val texts = settings.semantics().texts()
        // Signed out: sign-in and app settings, then help, legal, accessibility and feedback; no sign-out.
        listOf(R.string.settings_login, R.string.settings_more, R.string.settings_help_and_contact, R.string.settings_legal)
            .forEach { assertTrue(app.getString(it), app.getString(it) in texts) }
        // The sign-out label must be missing for a signed-out user.
        assertFalse(app.getString(R.string.settings_logout) in texts)
    }

    @Test
    fun legalEntryOpensTheWebPageWithTheLegalPageFromTheBackend() {
        val (home, settings) = openSettings()

        settings.click(app.getString(R.string.settings_legal))
        // The click only posts navigation, so the wait lasts until the legal fragment has created
        // its view.
        runUntil { (home.shown() as? SettingsLegalFragment)?.view != null }
        assertEquals(R.id.settingsLegalFragment, home.getNavController().currentDestination?.id)
        val rows = home.shown()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view_settings_detail)
        // The adapter fills the list asynchronously; clicking before any row is bound would find
        // no child.
        runUntil { rows.childCount > 0 }
        rows.getChildAt(0).performClick() // the imprint

        // The web page fragment is ready once a WebView appears anywhere under the decor view.
        runUntil { home.window.decorView.webViews().isNotEmpty() }
        // (webpageFragment is a new id: looked up by name until R is regenerated)
        assertEquals(app.resources.getIdentifier("webpageFragment", "id", app.packageName), home.getNavController().currentDestination?.id)
        assertTrue(home.shown() is WebPageFragment)
        val webView = home.window.decorView.webViews().single()
        // ShadowWebView records loadDataWithBaseURL and loadData separately, so either one holding
        // the page content passes.
        val html = shadowOf(webView).lastLoadDataWithBaseURL?.data ?: shadowOf(webView).lastLoadData?.data
        assertNotNull(html)
        // The html itself is the failure message, so a failing run shows what was loaded.
        assertTrue(html!!, html.contains("Impressum"))
    }

    @Test
    fun helpEntryOpensTheHelpPageInTheBrowser() {
        // (a new string: looked up by name until R is regenerated)
        val help = Uri.parse(app.getString(app.resources.getIdentifier("account_help_link", "string", app.packageName)))
        // Registers an activity for the ACTION_VIEW intent on the help URI in Robolectric's
        // package manager, so the intent resolves when the row starts it.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, help),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.browser"; name = "Browser" } },
        )
        val (home, settings) = openSettings()

        settings.click(app.getString(R.string.settings_help_and_contact))
        runUntil { (home.shown() as? SettingsHelpAndContactFragment)?.view != null }
        assertEquals(R.id.settingsHelpAndContactFragment, home.getNavController().currentDestination?.id)
        val rows = home.shown()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view_settings_detail)
        // Exactly two rows are expected in the help list; the wait lasts until both are bound.
        runUntil { rows.childCount == 2 }
        rows.getChildAt(0).performClick() // help and FAQ
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity below still
        // returns it.
        runUntil { shadowOf(app).peekNextStartedActivity() != null }

        val browser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(help, browser.data)
    }

    @Test
    fun mobileDataToggleOfTheAppSettingsWritesThePreference() {
        val (home, settings) = openSettings()
        // Comes from the same services the app uses, so it reads what the toggle wrote.
        val preferences = services[AppPreferences::class.java]

        // Opens the app settings through the settings_more entry.
        settings.click(app.getString(R.string.settings_more))
        runUntil { (home.shown() as? AppSettingsFragment)?.view != null }
        assertEquals(R.id.appSettingsFragment, home.getNavController().currentDestination?.id)
        val rows = home.shown()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view_settings_detail)
        runUntil { rows.childCount > 0 }
        // The first row is the mobile data toggle.
        val toggle = rows.getChildAt(0)
        // Off first, then on: each click must change the stored value, so a toggle that writes a
        // fixed value fails one of the two asserts. Each assert follows its click directly, which
        // expects the write to happen during the click itself.
        toggle.findViewById<RadioButton>(R.id.view_switch_off).performClick()
        assertFalse(preferences.isMobileDataEnabled())
        toggle.findViewById<RadioButton>(R.id.view_switch_on).performClick()
        assertTrue(preferences.isMobileDataEnabled())
    }
}
