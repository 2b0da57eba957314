/*
 * Runs HomeActivity in Robolectric against a local HTTP backend listening on the base URL the
 * app's gateway factory computes, so the screen's requests reach it. The tests add WebPageFragment
 * straight into the nav host's child fragment manager. Compose content is read through its
 * semantics tree, found by walking the decor view for a ViewRootForTest; WebViews are found by a
 * separate walk over the views. runUntil advances both looper time and real time, because
 * responses from the backend arrive on other threads. backend is a var so a test can replace a
 * server it shut down, and @After stops whichever server is current.
 */
package de.ixviren.mobile.app.myaccount.settings.web

import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.dalradex.DalraDexClient
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.splash.flag
import de.renmezo.prirodor.R
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The settings' web page screen in HomeActivity, as SettingsLegalFragment opens it (its title as the only argument):
 * a legal page title loads that page through the app's legal page controller from the stand-in backend, with its
 * retry when loading failed; a web address is handed to the browser.
 */
@RunWith(RobolectricTestRunner::class)
class WebPageFragmentTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    /**
     * The same base URL the app builds for itself, so restarting a server on it later reaches the
     * same screen.
     */
    private val backendUrl = ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl
    /**
     * JUnit creates a new instance for each test method, so every test starts with its own running
     * server.
     */
    private var backend = StandInBackend().start(backendUrl)

    @Before
    fun coldStart() {
        flag = false
        // Clears DalraDexClient's static instance field by reflection, so the client is built
        // again for this test's application.
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Registers an installed WebView package so the app treats WebView as available.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })
    }

    @After
    fun stop() {
        backend.shutdown()
    }

    private fun runUntil(done: () -> Boolean) {
        // The wait is capped at 60 seconds of wall-clock time. If done never becomes true, the
        // loop ends without error and the next assertion fails instead.
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            // Advances the main looper by 100 ms of virtual time, then sleeps 20 ms of real time
            // so background threads can post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** [home] showing the web page screen with [title] in its navigation host. */
    private fun showWebPage(home: HomeActivity, title: String): WebPageFragment {
        // The cast assumes the activity's fragment_host_layout holds a NavHostFragment.
        val host = home.supportFragmentManager.findFragmentById(R.id.fragment_host_layout) as NavHostFragment
        val page = WebPageFragment().apply { arguments = bundleOf("title" to title) }
        // commitNow adds the page synchronously to the host's own container, bypassing the
        // navigation graph.
        host.childFragmentManager.beginTransaction().add(host.id, page, "web").commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    /**
     * Depth-first search that returns the first ViewRootForTest found, or null if the tree has
     * none.
     */
    private fun findRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Pre-order list with each parent before its children, so last() picks the deepest match in
     * document order.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Nodes without a Text property contribute nothing, not null.
     */
    private fun SemanticsNode.texts(): List<String> =
        all().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * The !! fails fast if the activity holds no Compose root.
     */
    private fun WebPageFragment.semantics() =
        findRoot(requireActivity().window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode

    private fun View.webViews(): List<WebView> = when (this) {
        is WebView -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).webViews() }
        else -> emptyList()
    }

    @Test
    fun legalPageLoadedByTheRetryAfterItsLoadFailed() {
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        backend.shutdown() // the content API is down when the page opens
        val page = showWebPage(home, app.getString(R.string.legal_imprint_title))
        val retry = app.getString(R.string.error_retry_button_title)
        // The retry label appears only once loading has failed.
        runUntil { retry in page.semantics().texts() }
        // The error state still shows the page title and holds no WebView yet.
        assertTrue(app.getString(R.string.legal_imprint_title) in page.semantics().texts())
        assertTrue(page.requireActivity().window.decorView.webViews().isEmpty())

        backend = StandInBackend().start(backendUrl)
        // The last clickable node whose subtree contains the retry label, which in pre-order is
        // the innermost such node.
        page.semantics().all().last { SemanticsActions.OnClick in it.config && retry in it.texts() }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // A WebView appears only after the retry load succeeds.
        runUntil { page.requireActivity().window.decorView.webViews().isNotEmpty() }

        val webView = page.requireActivity().window.decorView.webViews().single()
        // The page may be loaded through either WebView call, so both recorded loads are checked.
        val html = shadowOf(webView).lastLoadDataWithBaseURL?.data ?: shadowOf(webView).lastLoadData?.data
        assertNotNull(html)
        assertTrue(html!!, html.contains("Impressum"))
        // After a successful load, the retry control is gone.
        assertTrue(retry !in page.semantics().texts())
    }

    @Test
    fun webAddressOpensInTheBrowser() {
        val address = Uri.parse("https://example.org/help")
        // Registers an activity that resolves this VIEW intent, so the app finds a handler for the
        // address.
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, address),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.browser"; name = "Browser" } },
        )
        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        showWebPage(home, address.toString())
        // Opening an address starts an activity instead of showing page content; peek leaves it
        // queued for the read below.
        runUntil { shadowOf(app).peekNextStartedActivity() != null }

        val browser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(address, browser.data)
    }
}
