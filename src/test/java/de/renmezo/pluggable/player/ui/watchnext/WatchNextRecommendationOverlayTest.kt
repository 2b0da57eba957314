package de.renmezo.pluggable.player.ui.watchnext

import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.dalradex.DalraDexClient
import app.di2.AppComponent
import app.legacy.navigation.RouterThrottle
import app.locator.ServiceLocator as ComponentLocator
import app.player2.PlaybackIcon
import app.player2.PlaybackState2
import app.rx.SinkTransformer
import app.season.cover.ApiGatewayFactory
import app.teaser2.VasId
import app.teaser2.Video
import app.teaser2.VideoKind
import app.version.AppVersion
import backend.StandInBackend
import de.ixviren.mobile.app.MobileApplication
import de.ixviren.mobile.app.mediaplayer.MediaPlayerFragment
import de.ixviren.mobile.app.navigation.HomeActivity
import de.ixviren.mobile.app.splash.flag
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.pluggable.player.ui.full_featured.FullFeaturedPlayerView
import de.renmezo.pluggable.player.ui.player.PlayerViewModel
import de.renmezo.prirodor.R
import featureflags.FeatureFlag
import featureflags.FeatureFlags
import flags.FeatureFlag as AppFlag
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWebView

/**
 * The legacy player's watch-next overlay: HomeActivity's playback launcher opens a movie in MediaPlayerFragment (omni
 * and new players off); the player store loads its post-roll recommendations from the stand-in backend with the movie,
 * and when the movie ends the player view shows the overlay with the recommendation, whose "go to details" opens the
 * recommended movie.
 */
@RunWith(RobolectricTestRunner::class)
class WatchNextRecommendationOverlayTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val backend = StandInBackend()
        .start(ApiGatewayFactory().createApiGateway(app, AppVersion.fromPackageManager(app, "")).baseUrl)

    @get:Rule val throttle = RouterThrottle()

    @Before
    fun coldStart() {
        flag = false
        DalraDexClient::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        ShadowWebView.setCurrentWebViewPackage(PackageInfo().apply { packageName = "com.android.webview"; versionName = "120.0" })
        val services = ComponentLocator.get(app, AppComponent::class.java).services
        val appFlags = services[FeatureFlags::class.java]
        services.registerInstance(FeatureFlags::class.java, object : FeatureFlags {
            override fun isEnabled(flag: FeatureFlag) =
                flag != AppFlag.OMNI_PLAYER_FOR_VOD && flag != AppFlag.NEW_PLAYER_GATE && appFlags.isEnabled(flag)
        })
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

    /**
     * Opens the drama in the legacy player and plays it to [secondsBeforeEnd] before its end: the store stands in for
     * the renderer, which reports the position.
     */
    private fun HomeActivity.playTheDrama(secondsBeforeEnd: Long): MediaPlayerFragment {
        playbackNavigationRequestsHandler.openMediaPlayer(
            MediaPlayerKey(Video(VasId.ofVod("v-m-1")), assetId = "m-1", assetContentType = VideoKind.MOVIE, vibrantColor = 0),
        )
        runUntil { (shown() as? MediaPlayerFragment)?.presenter?.state?.value?.playbackState == PlaybackState2.Playing }
        val player = shown() as MediaPlayerFragment
        val position = player.presenter.state.value!!.duration - secondsBeforeEnd
        @Suppress("UNCHECKED_CAST")
        val store = PlayerViewModel::class.java.getDeclaredField("playerStore").apply { isAccessible = true }
            .get(player.presenter) as SinkTransformer<PlaybackIcon, *>
        store.accept(PlaybackIcon.SeekToPosition(position, TimeUnit.SECONDS))
        runUntil { player.presenter.state.value?.position?.toLong() == position }
        shadowOf(Looper.getMainLooper()).idle()
        return player
    }

    private fun MediaPlayerFragment.overlay() = requireView().findViewById<FullFeaturedPlayerView>(R.id.player_view).playerView
        .findViewById<WatchNextRecommendationOverlayView>(R.id.psdpp_watchnext_reco_overlay_view)

    @Test
    fun atTheEndOfAMovieTheOverlayShowsTheRecommendationAndItsTapOpensIt() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val player = home.playTheDrama(secondsBeforeEnd = 0)

        // The other drama is recommended, with why it is offered.
        val overlay = player.overlay()
        assertEquals(View.VISIBLE, overlay.visibility)
        assertEquals("Die letzte Brücke", overlay.findViewById<TextView>(R.id.next_recommendation_asset_title).text.toString())
        assertEquals("Because you watched Der stille Fluss", overlay.findViewById<TextView>(R.id.next_recommendation_asset_info).text.toString())

        // Its "go to details" leaves the player for the recommended movie's page, once the router's throttle window of
        // the player's opening has closed.
        runUntil { throttle.letsNavigationThrough }
        overlay.findViewById<View>(R.id.action_watch_next_reco_go_to_details).performClick()
        runUntil { home.getNavController().currentDestination?.id == R.id.movieDetailFragment }
        assertEquals(R.id.movieDetailFragment, home.getNavController().currentDestination?.id)
        @Suppress("DEPRECATION")
        assertEquals("m-4", home.getNavController().currentBackStackEntry?.arguments?.getParcelable<MovieCover>("cover")?.id)
    }

    @Test
    fun beforeTheEndTheOverlayWaits() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // A second before the movie's end the recommendation is loaded, but the overlay only comes at the end.
        val player = home.playTheDrama(secondsBeforeEnd = 1)

        assertEquals("m-4", player.presenter.state.value!!.nextRecommended?.id)
        assertEquals(View.GONE, player.overlay().visibility)
    }
}
