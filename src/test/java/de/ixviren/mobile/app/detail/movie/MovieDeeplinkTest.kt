package de.ixviren.mobile.app.detail.movie

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.dalradex.DalraDexClient
import app.di2.AppComponent
import app.legacy.navigation.RouterThrottle
import app.locator.ServiceLocator
import app.prefs.AppPreferences
import app.teaser2.VasId
import app.teaser2.Video
import app.teaser2.VideoKind
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.legacyui.ButtonProgressBar
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.navigation.deeplink.fragment.DeeplinkDirections
import de.ixviren.mobile.app.playback.PlaybackActivity
import de.ixviren.mobile.app.splash.SplashActivity
import de.ixviren.mobile.app.splash.flag
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.prirodor.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import zalvalor.StandInAlsalorLayoutFactory
import java.time.Duration

/**
 * The movie detail screen: a movie deep link, resolved by the deep link proxy, opens
 * MovieDetailFragment (injected and given its view model by the fragment component), which loads
 * the movie from the stand-in backend and shows it; its watch button plays a free movie and offers the guest
 * the subscription for a subscribers-only one. A movie the catalog lacks shows the error view.
 */
@RunWith(RobolectricTestRunner::class)
class MovieDeeplinkTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)
    @get:Rule val throttle = RouterThrottle()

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

    private fun MovieDetailFragment.state() =
        ViewModelProvider(this)[MovieDetailViewModel::class.java].getUiStateLiveData().value

    @Test
    fun movieLinkOpensTheDetailScreenShowingTheMovie() {
        val home = Robolectric.buildActivity(
            HomeActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse("prirodor://route/filme/m-1")),
        ).setup().get()

        runUntil { (home.shown() as? MovieDetailFragment)?.state()?.isLoading == false }

        assertEquals(R.id.movieDetailFragment, home.getNavController().currentDestination?.id)
        val detail = home.shown() as MovieDetailFragment
        val state = detail.state()!!
        assertNull(state.error)
        assertEquals("Der stille Fluss", state.movie.texts?.getTitleText())
        val view = detail.requireView()
        // m-1 has an art logo: it stands for the title, named by it.
        assertEquals("Der stille Fluss", view.findViewById<ImageView>(R.id.detail_art_logo).contentDescription)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.detail_scroll_view).visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.detail_progress_bar).visibility)
        // Its watch-next plays it.
        val watch = view.findViewById<ButtonProgressBar>(R.id.detail_watch_button)
        assertEquals(View.VISIBLE, watch.visibility)
        watch.performClick()
        runUntil { shadowOf(home).peekNextStartedActivity() != null }
        assertEquals(PlaybackActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    /** The playback a deep link hands to the screen: the player for a free movie, the subscription offer else. */
    @Test
    fun aDeepLinksPlaybackStartsOnlyWithoutASubscriptionNeed() {
        val key = MediaPlayerKey(Video(VasId.ofVod("v-m-1")), assetId = "m-1", assetContentType = VideoKind.MOVIE, vibrantColor = 0)

        val paying = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        paying.getNavController().navigate(DeeplinkDirections.movieDetailAction(MovieCover("m-1"), "", true, false, key))
        runUntil { paying.getNavController().currentDestination?.id == R.id.alsalorFragment }
        assertEquals(R.id.alsalorFragment, paying.getNavController().currentDestination?.id)
        assertNull(shadowOf(paying).peekNextStartedActivity())

        val free = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        free.getNavController().navigate(DeeplinkDirections.movieDetailAction(MovieCover("m-1"), "", false, false, key))
        runUntil { shadowOf(free).peekNextStartedActivity() != null }
        assertEquals(PlaybackActivity::class.java.name, shadowOf(free).nextStartedActivity.component?.className)
        assertEquals(R.id.movieDetailFragment, free.getNavController().currentDestination?.id)
    }

    /** The app's start from a link: the splash screen, its window shown (Robolectric leaves it hidden, so its logo would not animate), signs the guest in and hands the link on to home. */
    private fun startFrom(link: String): HomeActivity {
        throttle.await() // the link's navigation comes after the window of the one before it has closed
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        ReflectionHelpers.callInstanceMethod<Any>(splash.window.decorView.parent, "dispatchAppVisibility", ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        runUntil { shadowOf(splash).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(HomeActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    }

    private fun HomeActivity.watchButton(): ButtonProgressBar {
        val button = { (shown() as? MovieDetailFragment)?.view?.findViewById<ButtonProgressBar>(R.id.detail_watch_button) }
        runUntil { button()?.visibility == View.VISIBLE }
        assertEquals("Film ansehen", button()!!.findViewById<TextView>(R.id.button_text_view).text.toString())
        // The app's navigator lets one navigation through in 300 ms: the tap comes once the link's window has closed.
        throttle.await()
        return button()!!
    }

    /** The texts that the compose screens under this view show. */
    private fun View.texts(): List<String> = when (this) {
        is ViewRootForTest -> semanticsOwner.unmergedRootSemanticsNode.texts()
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    /** A movie's watch button from the app's start: a free movie's plays it; for the guest, a subscribers-only one's offers the subscription. */
    @Test
    fun aMoviesWatchButtonPlaysItOrOffersTheSubscription() {
        val home = startFrom("prirodor://route/filme/m-3")
        home.watchButton().performClick()
        runUntil { shadowOf(home).peekNextStartedActivity() != null }
        val started = shadowOf(home).nextStartedActivity
        assertEquals(PlaybackActivity::class.java.name, started.component?.className)
        ServiceLocator.get(app, AppComponent::class.java).services[AppPreferences::class.java].setMobileDataEnabled(true)
        val player = Robolectric.buildActivity(PlaybackActivity::class.java, started).setup().get()
        // Its title, and the time left of its video's 90 minutes.
        val playing = listOf("Sommer am See", "-1:30:00")
        runUntil { player.window.decorView.texts().containsAll(playing) }
        assertTrue(player.window.decorView.texts().containsAll(playing))

        // Another start, from m-4's link.
        flag = false
        val guest = startFrom("prirodor://route/filme/m-4")
        guest.watchButton().performClick()
        runUntil { StandInAlsalorLayoutFactory.NO_OFFER in guest.shown()?.view?.texts().orEmpty() }
        assertEquals(R.id.alsalorFragment, guest.getNavController().currentDestination?.id)
        assertTrue(StandInAlsalorLayoutFactory.NO_OFFER in guest.shown()!!.requireView().texts())
        assertNull(shadowOf(guest).peekNextStartedActivity())
    }

    @Test
    fun aMovieTheCatalogLacksShowsTheErrorInsteadOfTheContent() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        home.getNavController().navigate(DeeplinkDirections.movieDetailAction(MovieCover("m-gone"), "", false, false, null))
        runUntil { (home.shown() as? MovieDetailFragment)?.state()?.isLoading == false }

        val detail = home.shown() as MovieDetailFragment
        assertTrue(detail.state()!!.error!!.fullScreen)
        assertEquals(View.GONE, detail.requireView().findViewById<View>(R.id.detail_scroll_view).visibility)
        assertEquals(View.VISIBLE, detail.requireView().findViewById<View>(R.id.error_view).visibility)
    }
}
