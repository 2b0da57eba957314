package editorial.block

import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.dalradex.DalraDexClient
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import app.radio.block.RadioChannelBlockUiModel
import block.impression.NavigatorState
import de.ixviren.mobile.radio.internal.service.RadioPlaybackService
import block.impression.UiState
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.editorial.page.EditorialPageFragment
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.splash.flag
import de.renmezo.prirodor.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowWebView
import java.time.Duration
import kotlinx.coroutines.flow.StateFlow

/**
 * An editorial page from the app's start: the sub-home link prirodor://route/serien opens the
 * editorial page of "/serien", whose blocks (the stand-in backend's layout of that page) are
 * resolved by LaneBlockResolver to their view models, each loading its block's items.
 */
@RunWith(RobolectricTestRunner::class)
class EditorialBlocksPageTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)

    @Before
    fun coldStart() {
        flag = false
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })
        // The page's loading shimmers and live tags animate for ever: frames come only as the test's clock moves,
        // or the looper's idling never ends.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun stop() {
        ShadowChoreographer.setPaused(false)
        backend.shutdown()
    }

    private fun HomeActivity.runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            runCatching { window.decorView.run { draw(Canvas(Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))) } }
            Thread.sleep(20)
        }
    }

    private fun HomeActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.fragment_host_layout) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** The page's blocks, as its BlockPageViewModel (kept under the page's path) shows them. */
    private fun HomeActivity.blocks(): List<EditorialBlockUi> {
        val page = shown() as? EditorialPageFragment ?: return emptyList()
        val viewModel = page.viewModelStore["/serien"] ?: return emptyList()
        // BlockPageViewModel is internal to the app: its state is read by its getter.
        val state = (viewModel.javaClass.getMethod("getState").invoke(viewModel) as StateFlow<*>).value as NavigatorState
        return (state.uiState as? UiState.Content)?.blocks.orEmpty()
    }

    /** How many cards a block shows (its cards or items list). */
    private fun itemsOf(block: Any): Int? = generateSequence<Class<*>>(block.javaClass) { it.superclass }
        .flatMap { it.declaredFields.asSequence() }
        .firstOrNull { it.name in setOf("cards", "items") }
        ?.apply { isAccessible = true }?.get(block)?.let { (it as? List<*>)?.size }

    @Test
    fun editorialPageShowsEachBlockWithItsItems() {
        val home = Robolectric.buildActivity(
            HomeActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("prirodor://route/serien")),
        ).setup().get()

        // Until the first page's blocks have loaded (no placeholder left).
        home.runUntil { home.blocks().size >= 5 && home.blocks().none { "Placeholder" in it.javaClass.simpleName } }

        assertEquals(R.id.editorialPageFragment, home.getNavController().currentDestination?.id)
        // The first page of "/serien": the radio lane (anchor "radioplayer"), the top ten (anchor "top-10"),
        // the collection, the teaser (one teaser, no card row) and the interactivity block, each with its items.
        assertEquals(
            listOf(
                "RadioChannelBlockUiModel" to 2, "TopTenBlockUiModel" to 3, "CollectionBlockUiModel" to 1,
                "TeaserBlockUiModel" to null, "InteractivityBlockUiModel" to 1,
            ),
            home.blocks().map { it.javaClass.simpleName to itemsOf(it) },
        )

        // A tap on the first radio card starts its station in the radio player's service.
        val radio = home.blocks().filterIsInstance<RadioChannelBlockUiModel>().single()
        radio.cards.first().onItemClick()
        val started = { shadowOf(app).peekNextStartedService()?.component?.className }
        home.runUntil { started() != null }
        assertEquals(RadioPlaybackService::class.java.name, started())
    }

    @Test
    fun aTapOnATopTenCardOpensTheMoviesDetailScreen() {
        val home = Robolectric.buildActivity(
            HomeActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("prirodor://route/serien")),
        ).setup().get()
        home.runUntil { home.blocks().any { it.javaClass.simpleName == "TopTenBlockUiModel" } }

        // The top ten's first card is the movie m-1; its tap goes through BlockPageViewModel's navigation events.
        val topTen = home.blocks().first { it.javaClass.simpleName == "TopTenBlockUiModel" }
        val card = topTen.javaClass.getDeclaredField("cards").apply { isAccessible = true }.get(topTen) as List<*>
        val onClick = card.first()!!.javaClass.getDeclaredField("onClick").apply { isAccessible = true }.get(card.first())
        @Suppress("UNCHECKED_CAST") (onClick as () -> Unit)()
        home.runUntil { home.getNavController().currentDestination?.id == R.id.movieDetailFragment }

        assertEquals(R.id.movieDetailFragment, home.getNavController().currentDestination?.id)
    }
}
