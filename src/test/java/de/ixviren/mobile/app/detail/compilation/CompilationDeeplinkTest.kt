package de.ixviren.mobile.app.detail.compilation

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.compilation.CompilationViewModel
import app.dalradex.DalraDexClient
import app.di2.AppComponent
import app.legacy.navigation.RouterThrottle
import app.locator.ServiceLocator
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.more.MoreInfoFragment
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.navigation.deeplink.fragment.DeeplinkDirections
import de.ixviren.mobile.app.splash.flag
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.prirodor.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import java.time.Duration

/**
 * The compilation detail screen: a compilation deep link, resolved by the deep link proxy, opens
 * CompilationDetailFragment (injected and given its view model by the fragment component), which
 * loads the compilation and its items from the stand-in backend; its description's "more" opens the
 * more-info screen. A compilation the catalog lacks shows the full-screen error.
 */
@RunWith(RobolectricTestRunner::class)
class CompilationDeeplinkTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    /**
     * Started at the base URL the app's own API gateway uses, so the app's requests reach this
     * backend.
     */
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)

    /**
     * Polled before the description tap, so that the tap's navigation is not held back by the one
     * the deep link made.
     */
    @get:Rule val throttle = RouterThrottle()

    @Before
    fun coldStart() {
        flag = false
        // Clears the static instance of DalraDexClient through reflection, so none left by an
        // earlier test in the same process carries over.
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })
    }

    @After
    fun stop() {
        backend.shutdown()
    }

    /**
     * Each round advances the main looper by 100 ms of virtual time and sleeps 20 ms so background
     * threads can deliver. After 60 s of real time it returns without failing, leaving the next
     * assertion to report the timeout.
     */
    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * The top fragment of the nav host, or null before it has one.
     */
    private fun HomeActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.fragment_host_layout) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /**
     * With the fragment as owner, ViewModelProvider returns the instance stored for this fragment
     * if one exists.
     */
    private fun CompilationDetailFragment.viewModel() = ViewModelProvider(this)[CompilationViewModel::class.java]

    @Test
    fun compilationLinkShowsItsItemsAndItsMoreInfo() {
        val home = Robolectric.buildActivity(
            HomeActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("prirodor://route/compilation/kurzfilmnacht")),
        ).setup().get()

        // Safe calls keep the condition false until the detail fragment is on top and its items
        // state holds at least one item.
        runUntil { (home.shown() as? CompilationDetailFragment)?.viewModel()?.itemsState?.value?.compilationItems?.isNotEmpty() == true }

        assertEquals(R.id.compilationDetailFragment, home.getNavController().currentDestination?.id)
        val detail = home.shown() as CompilationDetailFragment
        // Once items are in, the cover state is expected to be set as well, hence the !!.
        val header = detail.viewModel().coverState.value!!
        assertNull(header.error)
        assertEquals("Kurzfilmnacht", header.compilation.texts?.getTitleText())
        val view = detail.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.detail_scroll_view).visibility)
        assertEquals("Kurzfilmnacht", view.findViewById<TextView>(R.id.detail_title).text.toString())
        // The compilation's three items, in order, in its grid.
        val items = view.findViewById<RecyclerView>(R.id.rv_compilation_items)
        // The items are loaded before the grid lays them out, so the test waits for three attached
        // children.
        runUntil { items.childCount == 3 }
        assertEquals(
            listOf("Kurzfilmnacht, Teil 1", "Kurzfilmnacht, Teil 2", "Kurzfilmnacht, Teil 3"),
            (0 until items.childCount).map { items.getChildAt(it).findViewById<TextView>(R.id.episode_title).text.toString() },
        )

        // The description's "more" opens the more-info screen with the compilation's title and description, once the
        // router's throttle window of the proxy's navigation has closed.
        val description = view.findViewById<TextView>(R.id.detail_description)
        assertEquals(View.VISIBLE, description.visibility)
        runUntil { throttle.letsNavigationThrough }
        (description.text as Spanned).getSpans(0, description.text.length, ClickableSpan::class.java).single().onClick(description)
        // Waits for both the destination and its view, since requireView() below throws while the
        // view is not yet created.
        runUntil { home.shown() is MoreInfoFragment && home.shown()?.view != null }
        assertEquals(R.id.moreInfoFragment, home.getNavController().currentDestination?.id)
        val moreInfo = home.shown()!!.requireView()
        assertEquals("Kurzfilmnacht", moreInfo.findViewById<TextView>(R.id.more_info_season_title).text.toString())
        assertEquals("Drei kurze Filme", moreInfo.findViewById<TextView>(R.id.more_info_description).text.toString())
    }

    @Test
    fun aCompilationTheCatalogLacksShowsTheErrorInsteadOfTheContent() {
        // Started without an intent; idling the looper lets start-up finish before the navigation
        // below.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // Navigates straight to the detail action with an id the backend does not know, skipping
        // the deep link proxy.
        home.getNavController().navigate(DeeplinkDirections.compilationDetailAction(CompilationCover("k-gone")))
        // isLoading == false holds only once the load has ended, with either content or an error.
        runUntil { (home.shown() as? CompilationDetailFragment)?.viewModel()?.coverState?.value?.isLoading == false }

        val detail = home.shown() as CompilationDetailFragment
        assertTrue(detail.viewModel().coverState.value!!.error!!.fullScreen)
        assertEquals(View.GONE, detail.requireView().findViewById<View>(R.id.detail_scroll_view).visibility)
        assertEquals(View.VISIBLE, detail.requireView().findViewById<View>(R.id.error_view).visibility)
    }
}
