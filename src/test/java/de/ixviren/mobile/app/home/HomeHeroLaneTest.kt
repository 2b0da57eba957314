package de.ixviren.mobile.app.home

import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.dalradex.DalraDexClient
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.editorial.view.hero.HeroLaneView
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.splash.flag
import de.renmezo.prirodor.R
import java.io.File
import java.nio.file.Files
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

/**
 * The hero lane on home: HomeActivity, started from the real MobileApplication, loads the landing
 * page "/" from the stand-in backend, whose catalog here starts that page with its hero lane
 * "l-hero-lane" (the movies m-1…m-4). HomeViewModel hands it to the app's HeroLanePresenter,
 * LaneAdapter shows it in HeroLaneView, and its cards (the lane's first three covers, each a details
 * card) show the catalog's titles.
 */
@RunWith(RobolectricTestRunner::class)
class HomeHeroLaneTest {
    @Before
    fun coldStart() {
        flag = false
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    /** The stand-in backend's catalog, with the catalog's hero lane as the first block of "/". */
    private val backend = Files.createTempDirectory("backend").toFile().let { dir ->
        File("stubs/backend/schema.graphqls").copyTo(File(dir, "schema.graphqls"))
        val catalog = JSONObject(File("stubs/backend/catalog.json").readText())
        val pages = catalog.getJSONArray("pages")
        val home = (0 until pages.length()).map { pages.getJSONObject(it) }.single { it.getString("path") == "/" }
        val blocks = home.getJSONArray("blocks")
        home.put("blocks", JSONArray().put("l-hero-lane").apply { for (i in 0 until blocks.length()) put(blocks.get(i)) })
        File(dir, "catalog.json").writeText(catalog.toString())
        StandInBackend(dir).start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)
    }

    @After
    fun stop() {
        backend.shutdown()
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    private fun composeRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { composeRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun texts(view: View): List<String> =
        composeRoot(view)?.semanticsOwner?.unmergedRootSemanticsNode?.all().orEmpty()
            .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    @Test
    fun homeShowsTheHeroLanesCardsWithTheCatalogsTitles() {
        // A device with a WebView: without one, home opens the user info screen instead.
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })

        val activity = Robolectric.buildActivity(HomeActivity::class.java).create().start().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        val navHost = activity.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single()
        val fragment = navHost.childFragmentManager.primaryNavigationFragment as HomeFragment
        val lanes = fragment.requireView().findViewById<RecyclerView>(R.id.sushi_bar_recycler_view)

        val titles = listOf("Der stille Fluss", "Nachtzug nach Norden", "Sommer am See")
        var hero: HeroLaneView? = null
        val deadline = System.currentTimeMillis() + 30_000
        while (hero == null || !texts(hero).containsAll(titles)) {
            check(System.currentTimeMillis() < deadline) { "no hero cards shown: ${hero?.let(::texts)}" }
            lanes.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
            lanes.layout(0, 0, 1080, 8000)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            Thread.sleep(20)
            hero = (0 until lanes.childCount).map { lanes.getChildAt(it) }.filterIsInstance<HeroLaneView>().firstOrNull()
        }
        // The hero lane is the page's first lane; it keeps the lane's first three covers.
        assertEquals(0, lanes.getChildAdapterPosition(hero))
        assertEquals(listOf("m-1", "m-2", "m-3"), hero.getVisibleItems().map { it.first.id })
    }
}
