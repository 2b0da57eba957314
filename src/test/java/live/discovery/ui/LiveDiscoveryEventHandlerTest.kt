/*
 * Attaches the Page fragment to a real FragmentActivity and gives its view a NavController, then
 * checks where LiveDiscoveryEventHandler sends each DiscoveryAction. The router records the
 * controller and directions of every navigate call and throws on any other method. The player
 * proxy records the first argument of startPlayback and throws on anything else. A test therefore
 * fails when the handler takes an unexpected path. The player reaches the handler through a
 * Provider.
 */
package live.discovery.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import app.catalog2.AssetColors
import app.catalog2.LiveChannel
import app.catalog2.Livestream
import app.catalog2.VibrantColor
import app.catalog2.VideoQuality
import app.legacy.navigation.NavigationController
import cast.request.LiveChannelPlaybackContent
import cast.request.PlaybackIdentifier
import de.ixviren.mobile.live.discovery.page.DiscoveryAction
import de.renmezo.pluggable.navigation.mobile.R
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationArgs
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationFragmentState
import java.lang.reflect.Proxy
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import playback2.PlaybackController
import androidx.navigation.NavOptions

/**
 * What the live TV page's actions open: live TV, the feature flags and the login go through the app's navigation router
 * on the page's own NavController; a programme chosen in the EPG is played by the player's controller.
 */
@RunWith(RobolectricTestRunner::class)
class LiveDiscoveryEventHandlerTest {
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * commitNow attaches the fragment at once, so requireView below already finds its view instead
     * of throwing.
     */
    private val page = Page().also {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow()
    }
    /**
     * The handler is expected to navigate with exactly this controller, which is checked by
     * identity below.
     */
    private val pageNavController = NavController(activity).also { Navigation.setViewNavController(page.requireView(), it) }
    private val navigated = mutableListOf<Pair<NavController, NavDirections?>>()
    private val played = mutableListOf<Any?>()

    private val router = object : NavigationController {
        override fun popBackStack(navController: NavController, destinationId: Int, inclusive: Boolean, callback: ((Boolean) -> Unit)?) = error("not asked")
        override fun popToRoot(navController: NavController) = error("not asked")
        override fun openLiveTv(channelId: String, epgAutoDisplay: Boolean, launchMenu: String?) = error("not asked")
        override fun openSubHome(subHomePath: String) = error("not asked")
        override fun navigateToStart(navController: NavController) = error("not asked")
        override fun navigate(
            navController: NavController,
            directions: NavDirections?,
            navOptions: NavOptions?,
            delegateToChromecast: Boolean,
            throttle: Boolean,
        ) {
            navigated += navController to directions
        }
    }
    /**
     * Returns null from startPlayback, and any other method throws with its name, so playback must
     * start through startPlayback alone.
     */
    private val player = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PlaybackController::class.java)) { _, method, args ->
        if (method.name == "startPlayback") played += args[0] else error("not asked: ${method.name}")
        null
    } as PlaybackController

    private val channel = LiveChannel(
        "c1", "Channel One", "https://img/c1.png", AssetColors(VibrantColor(0xFF0000), VibrantColor(0x550000)),
        Livestream("ls1", "Channel One", "https://img/c1.png", null, VideoQuality.HD, null),
        emptySet(), true, true, "/channel-one", "C1", false,
    )

    private val handler = LiveDiscoveryEventHandler(page, router, Provider { player })

    @Test
    fun eachActionOpensWhatItNames() {
        // OpenLiveTV and TransitionToLiveTV both lead to action_liveFragment.
        handler.onPageEvent(DiscoveryAction.OpenLiveTV)
        handler.onPageEvent(DiscoveryAction.TransitionToLiveTV)
        handler.onPageEvent(DiscoveryAction.OpenFeatureFlags)
        handler.onPageEvent(DiscoveryAction.OpenLogin)

        // Every navigation must use the page's own controller, not some other controller.
        navigated.forEach { assertSame(pageNavController, it.first) }
        assertEquals(
            listOf(R.id.action_liveFragment, R.id.action_liveFragment, R.id.action_featureFlagsFragment, R.id.openAuthenticationFragment),
            navigated.map { it.second!!.actionId },
        )
        // The login's directions carry AuthenticationArgs in their arguments bundle under
        // authFragmentArgs.
        val login = navigated.last().second!!.arguments.getParcelable<AuthenticationArgs>("authFragmentArgs")
        assertEquals(AuthenticationFragmentState.LOGIN, login?.state)
        // None of these navigation actions starts playback.
        assertEquals(emptyList<Any?>(), played)
    }

    @Test
    fun aProgrammeChosenInTheEpgPlaysItsChannel() {
        val content = LiveChannelPlaybackContent(channel, null)

        handler.onPageEvent(DiscoveryAction.StartPlayback(content))

        // The content reaches the controller wrapped in PlaybackIdentifier.Content, and the router
        // is never asked to navigate.
        assertEquals(listOf(PlaybackIdentifier.Content(content)), played)
        assertEquals(emptyList<Any>(), navigated)
    }
}

/** The page whose NavController the handler navigates with. */
class Page : Fragment() {
    /**
     * An empty View is enough; it only has to exist so a NavController can be set on it.
     */
    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, state: android.os.Bundle?) =
        View(inflater.context)
}
