/*
 * Builds BlockPageViewModel through the app's service registry and polls its state until it
 * settles, because loading goes through real HTTP calls. The first page loads before any backend
 * is listening. A StandInBackend is then started at the API gateway's base URL, and the error
 * layout's retry button is pressed. A second page asks that same backend for a path it doesn't
 * serve, and the test checks which error icon each failure shows.
 */
package block.impression

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.dalradex.DalraDexClient
import app.di2.AppComponent
import app.locator.ServiceLocator
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.ui.widget.JoynButton
import de.ixviren.mobile.ui.widget.MobileErrorLayout
import de.renmezo.prirodor.R
import editorial.EditorialConfig
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The editorial page's view model, made by the app's services: a page that can't be loaded (the
 * backend unreachable, or a path the catalog lacks) shows the error layout, and its retry button
 * loads the page again.
 */
@RunWith(RobolectricTestRunner::class)
class BlockPageLoadingTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    /**
     * A getter, so each access looks the component up again through ServiceLocator.
     */
    private val services
        get() = ServiceLocator.get(app, AppComponent::class.java).services

    @Before
    fun setUp() {
        // Sets DalraDexClient's static instance field to null by reflection before each test, so a
        // client kept from an earlier test isn't reused.
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /**
     * The config reuses the path as its error cluster value.
     */
    private fun page(path: String) = services[BlockPageViewModel.Factory::class.java].create(
        object : EditorialConfig {
            override val path = path
            override val screenName = "Topic Overview"
            override val errorClusterValue = path
        },
    )

    /**
     * Polls for up to 30 seconds. Each round runs main-looper tasks due within 100 ms of
     * Robolectric's clock, then sleeps 20 ms of real time so background work can post its results.
     * At the deadline it returns even if done is still false, and the assertion that follows then
     * fails.
     */
    private fun runUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /**
     * Throws ClassCastException if the state isn't Error or its layout isn't a MobileErrorLayout.
     */
    private fun BlockPageViewModel.errorLayout() = (state.value.uiState as UiState.Error).layout as MobileErrorLayout

    /**
     * Reads a field declared on MobileErrorLayout by name via reflection.
     */
    private fun MobileErrorLayout.field(name: String): Any? =
        MobileErrorLayout::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

    @Test
    fun aPageThatFailsShowsTheErrorLayoutAndItsRetryLoadsItAgain() {
        // Nothing answers yet: the page can't be loaded, and the lost connection gets its own layout.
        val movies = page("/filme")
        runUntil { movies.state.value.uiState is UiState.Error }
        assertEquals(R.drawable.ic_no_internet, movies.errorLayout().field("errorIconRes"))

        // The backend listens at the base URL the API gateway uses, so the view model's next
        // requests reach it.
        val backend = StandInBackend()
            .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)
        try {
            (movies.errorLayout().field("primaryButton") as JoynButton).action()
            runUntil { (movies.state.value.uiState as? UiState.Content)?.blocks?.isNotEmpty() == true }
            // "/filme" holds one lane, "Drama".
            assertEquals(1, (movies.state.value.uiState as UiState.Content).blocks.size)

            val missing = page("/gibt-es-nicht")
            runUntil { missing.state.value.uiState is UiState.Error }
            // A path the backend doesn't serve gets the general error icon, not the no-internet
            // one.
            assertEquals(R.drawable.ic_error, missing.errorLayout().field("errorIconRes"))
        } finally {
            // Shut down in finally, so the backend stops even when an assertion fails.
            backend.shutdown()
        }
    }
}
