package de.ixviren.mobile.app.editorial.page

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
import app.di2.AppComponent
import app.locator.ServiceLocator
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import block.impression.NavigatorState
import block.impression.UiState
import editorial.block2.BlockPage
import kotlinx.coroutines.flow.StateFlow
import text.UiText
import de.ixviren.mobile.app.MobileApplication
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
import org.robolectric.shadows.ShadowWebView
import java.time.Duration

/**
 * The editorial page: a sub-home link (prirodor://route/filme) opens the discover tab on its
 * category, which opens that category's editorial page (EditorialPageFragment, action_editorialPageFragment);
 * the page's blocks are its lanes from the stand-in backend ("/filme": the standard lane "Drama"), each
 * loaded by the block view model that LaneBlockResolver gives its type.
 */
@RunWith(RobolectricTestRunner::class)
class EditorialPageDeeplinkTest {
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

    /** Lets time pass until [done]. */
    private fun HomeActivity.runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Drawing lays out what Compose composed (its vector icons can't be drawn here: that failure is ignored).
            runCatching { window.decorView.run { draw(Canvas(Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888))) } }
            Thread.sleep(20)
        }
    }

    private fun HomeActivity.shown(): Fragment? =
        (supportFragmentManager.findFragmentById(R.id.fragment_host_layout) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment

    /** The page's blocks, as its BlockPageViewModel (kept under the page's path) shows them. */
    private fun HomeActivity.blocks(): List<Any> {
        val page = shown() as? EditorialPageFragment ?: return emptyList()
        val viewModel = page.viewModelStore["/filme"] ?: return emptyList()
        val state = (viewModel.javaClass.getMethod("getState").invoke(viewModel) as StateFlow<*>).value as NavigatorState
        return (state.uiState as? UiState.Content)?.blocks.orEmpty()
    }

    @Test
    fun subHomeLinkEndsOnTheEditorialPageShowingItsLanes() {
        val home = Robolectric.buildActivity(
            HomeActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("prirodor://route/filme")),
        ).setup().get()

        home.runUntil { home.blocks().filterIsInstance<BlockPage>().isNotEmpty() }

        assertEquals(R.id.editorialPageFragment, home.getNavController().currentDestination?.id)
        val lane = home.blocks().filterIsInstance<BlockPage>().single()
        assertEquals("Drama", (lane.header.headline as UiText.Plain).value)
        // The lane's movies m-1 and m-4 each get their card.
        assertEquals(2, lane.items.size)
    }
}
