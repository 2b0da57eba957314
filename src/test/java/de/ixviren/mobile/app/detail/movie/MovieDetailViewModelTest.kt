package de.ixviren.mobile.app.detail.movie

import android.content.pm.PackageInfo
import android.os.Looper
import app.dalradex.DalraDexClient
import app.session2.UserManager
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.splash.flag
import org.junit.Assert.assertFalse
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowWebView
import androidx.test.core.app.ApplicationProvider
import app.di2.AppComponent
import app.locator.ServiceLocator
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import auth.AuthRepository
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import de.renmezo.pluggable.core.cover.getTitleText
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The movie detail screen's view model, built by the app's services, loads the movie from the
 * stand-in backend into its state; a movie the catalog lacks ends in the full-screen error state.
 */
@RunWith(RobolectricTestRunner::class)
class MovieDetailViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)

    @After
    fun stop() {
        backend.shutdown()
    }

    private fun viewModel(): MovieDetailViewModel {
        val services = ServiceLocator.get(app, AppComponent::class.java).services
        // The anonymous sign-in of the start-up: the movie queries require authentication.
        runBlocking { services[AuthRepository::class.java].fetchAccessToken() }.getOrThrow()
        // Taken from the services map by class rather than from a ViewModelProvider, so no
        // lifecycle owner holds it.
        return services[MovieDetailViewModel::class.java]
    }

    /**
     * Loops while the value is null or still loading. Each round runs the main looper's pending
     * tasks, so posted LiveData values arrive, then sleeps 50 ms. After 20 s it throws
     * IllegalStateException with the timeout message.
     */
    private fun MovieDetailViewModel.awaitLoaded(): MovieDetailViewModel.MovieDetailUiState {
        val deadline = System.currentTimeMillis() + 20_000
        while (getUiStateLiveData().value?.isLoading != false) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for the movie" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return getUiStateLiveData().value!!
    }

    @Test
    fun loadsTheCatalogMovieIntoItsState() {
        val viewModel = viewModel()
        viewModel.loadMovieDetails("m-2")
        val state = viewModel.awaitLoaded()
        assertNull(state.error)
        assertEquals("m-2", state.movie.id)
        assertEquals("Nachtzug nach Norden", state.movie.texts?.getTitleText())
    }

    @Test
    fun aMovieTheCatalogLacksEndsInTheFullScreenError() {
        val viewModel = viewModel()
        viewModel.loadMovieDetails("m-unknown")
        val state = viewModel.awaitLoaded()
        assertTrue(state.error!!.fullScreen)
        // The failed load replaces the whole state: the screen keeps no cover of the movie.
        assertEquals("", state.movie.id)
    }

    @Test
    fun aBookmarkToggledOnTheLoadedMovieMarksItsStateAndClearsAnError() {
        // The same resets the deep link tests make before HomeActivity starts, since this test
        // launches it.
        flag = false
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })
        val viewModel = viewModel()
        val services = ServiceLocator.get(app, AppComponent::class.java).services
        // The user's session loads when HomeActivity comes to the foreground.
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        val user = services[UserManager::class.java]
        val deadline = System.currentTimeMillis() + 20_000
        // Polls the session with its own 20 s deadline, in the same way as awaitLoaded().
        while (!user.isInitialized()) {
            check(System.currentTimeMillis() < deadline) { "timed out waiting for the session" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        viewModel.loadMovieDetails("m-2")
        val loaded = viewModel.awaitLoaded()
        // The catalog movie starts unbookmarked, so a true value below can only come from the
        // toggle.
        assertFalse(loaded.movie.isBookmarked)

        viewModel.toggleBookmark(loaded.movie, "movies")
        val toggleDeadline = System.currentTimeMillis() + 20_000
        // != true keeps waiting on both null and false; the first state with the movie bookmarked
        // ends the loop.
        while (viewModel.getUiStateLiveData().value?.movie?.isBookmarked != true) {
            check(System.currentTimeMillis() < toggleDeadline) { "timed out waiting for the bookmark" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        // Checked only after the bookmark shows, so the state that reports it must carry no error.
        assertNull(viewModel.getUiStateLiveData().value!!.error)
    }
}
