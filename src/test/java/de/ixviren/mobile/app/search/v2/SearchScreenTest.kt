package de.ixviren.mobile.app.search.v2

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.dalradex.DalraDexClient
import app.di2.AppComponent
import app.locator.ServiceLocator
import app.navigation.editorial.EditorialNavDirections
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import config2.ConfigRepository
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.navigation.BottomNavMenu
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.splash.flag
import de.ixviren.mobile.discovery.DiscoveryFragment
import de.renmezo.prirodor.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import java.time.Duration

/**
 * The search: the discover tab's search bar (DiscoveryNavigation → EditorialNavDirections.search) or
 * the search deep link opens SearchFragment (injected and given its view model by the fragment
 * component); typing a text shows the catalog's matches from the stand-in backend, and a text that
 * matches nothing shows the empty state. Only the first test of a JVM can type into a Compose screen
 * (as the hero lane, grid and web page tests, the class runs in a JVM of its own), so the typing runs
 * in the first test (by name) and the deep link test only opens the screen.
 */
@RunWith(RobolectricTestRunner::class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class SearchScreenTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)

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

    /** The screen's semantics after a layout pass (the lazy result list composes its items while it is measured). */
    private fun Fragment.semantics(): SemanticsNode =
        findRoot(requireView())!!.run { measureAndLayoutForTest(); semanticsOwner.unmergedRootSemanticsNode }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun Fragment.texts(): List<String> =
        semantics().all().flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /**
     * Waits until the screen shows (its field has taken the focus) and the app's config has brought the
     * search settings, which the view model reads on the first text.
     */
    private fun SearchFragment.awaitShown() {
        runUntil {
            view?.isAttachedToWindow == true &&
                ServiceLocator.get(app, AppComponent::class.java).services[ConfigRepository::class.java].settings?.search != null
        }
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
    }

    /** Types [text] into the screen's text field, as the keyboard does. */
    private fun SearchFragment.type(text: String) {
        val field = semantics().all().first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    @Test
    fun discoverTabsSearchShowsTheMatchingAssetsOrTheEmptyState() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.bottomNavController.selectMenu(BottomNavMenu.DISCOVER)
        runUntil { home.shown() is DiscoveryFragment }
        val discovery = home.shown() as DiscoveryFragment
        val hint = app.getString(R.string.search_bar_hint)
        discovery.semantics().all().last { SemanticsActions.OnClick in it.config && hint in it.all().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        runUntil { home.shown() is SearchFragment }
        assertEquals(R.id.searchFragment, home.getNavController().currentDestination?.id)
        val search = home.shown() as SearchFragment
        search.awaitShown()
        val viewModel = ViewModelProvider(search)[SearchViewModel::class.java]

        search.type("NACHT")
        runUntil { "Kurzfilmnacht" in search.texts() }
        // The catalog's titles holding "nacht" in any case, of the types a search result may have.
        var texts = search.texts()
        assertTrue(texts.toString(), "Nachtzug nach Norden" in texts)
        assertFalse(texts.toString(), "Der stille Fluss" in texts)

        // A text that matches nothing: the empty state.
        val empty = app.getString(R.string.search_no_results_title)
        search.type("zzxq")
        runUntil { empty in search.texts() }
        texts = search.texts()
        assertTrue(texts.toString(), empty in texts)
        assertFalse(texts.toString(), "Kurzfilmnacht" in texts)

        // The view model's rules on the text (the catalog's search settings ask for two characters): a
        // shorter text starts no search, and the clear action empties the field and the results.
        search.type("N")
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        assertEquals("zzxq", viewModel.uiState.value.searchTextField.value)
        assertTrue(empty in search.texts())
        val clear = app.getString(R.string.search_cancel_content_description)
        search.semantics().all().last { SemanticsActions.OnClick in it.config && it.all().any { n -> clear in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        runUntil { empty !in search.texts() }
        assertEquals("", viewModel.uiState.value.searchTextField.value)
        assertNull((viewModel.uiState.value.content as SearchState.Content.Data).pagingFlow)
    }

    @Test
    fun searchDeepLinkOpensTheSearch() {
        val home = Robolectric.buildActivity(
            HomeActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("prirodor://search")),
        ).setup().get()
        runUntil { home.shown() is SearchFragment }

        assertEquals(R.id.searchFragment, home.getNavController().currentDestination?.id)
        val search = home.shown() as SearchFragment
        search.awaitShown()
        assertEquals(listOf(app.getString(R.string.search_hint)), search.texts())
        assertNull((ViewModelProvider(search)[SearchViewModel::class.java].uiState.value.content as SearchState.Content.Data).pagingFlow)
    }
}
