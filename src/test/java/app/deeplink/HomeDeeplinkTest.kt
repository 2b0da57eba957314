/*
 * Robolectric tests that build a plain AppCompatActivity holding a bottom navigation view inflated
 * from the app's menu. They take the DeeplinkHandler from the activity's generated component and
 * give it VIEW intents with app links. Results are read from the selected tab and from the last
 * channel selected by the app component's FavoriteChannelsContentHost.
 */
package app.deeplink

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import app.di2.ActivityComponentImpl
import app.di2.AppComponent
import app.favorites2.FavoriteChannelsContentHost
import app.locator.ServiceLocator
import com.google.android.material.bottomnavigation.BottomNavigationView
import de.ixviren.mobile.app.MobileApplication
import de.renmezo.prirodor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A link of the app's scheme reaches the deep-link handler that the activity's component builds
 * (with the handlers of the app's component): it selects the tab whose handler takes the link and
 * hands on what the link names.
 */
@RunWith(RobolectricTestRunner::class)
class HomeDeeplinkTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
    /**
     * The theme is applied before create so the navigation view and the handler's work use the
     * app's home theme.
     */
    private val activity = controller.get().apply { setTheme(R.style.Theme_Prirodor_Home) }
    /**
     * Assigned inside deeplinkHandler(), so each test has to call that first.
     */
    private lateinit var bottomNavigation: BottomNavigationView

    private fun deeplinkHandler(): DeeplinkHandler {
        controller.create()
        activity.setContentView(
            FrameLayout(activity).apply {
                bottomNavigation = BottomNavigationView(activity).apply {
                    id = R.id.bottom_navigation_view
                    inflateMenu(R.menu.nav_menu)
                }
                addView(bottomNavigation)
            },
        )
        // The content view is set before start and resume, so the navigation view exists once the
        // activity is visible.
        controller.start().resume().visible()
        val component = cx.a_2(activity).generatedComponent() as ActivityComponentImpl
        // Reads the private backing field that Kotlin generates for a `by lazy` property through
        // reflection. Reading value creates the handler if it does not exist yet.
        val handler = ActivityComponentImpl::class.java.getDeclaredField("deeplinkHandler\$delegate")
            .apply { isAccessible = true }.get(component) as Lazy<*>
        return handler.value as DeeplinkHandler
    }

    private fun open(handler: DeeplinkHandler, link: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(link)).also { handler.handleIntent(it) }

    private fun awaitSelectedTab(tabId: Int) {
        // Polls for up to 10 s, running pending main-looper tasks every 20 ms so posted work can
        // switch the tab. After that it waits another 200 ms and idles once more so follow-up work
        // settles before the assertion.
        val deadline = System.currentTimeMillis() + 10_000
        while (bottomNavigation.selectedItemId != tabId && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(tabId, bottomNavigation.selectedItemId)
    }

    private fun channelOnLiveScreen(): String =
        ServiceLocator.get(app, AppComponent::class.java).services[FavoriteChannelsContentHost::class.java]
            .lastSelectedChannel.channelId

    @Test
    fun liveLinkOpensItsChannelOnTheLiveTab() {
        val handler = deeplinkHandler()

        val intent = open(handler, "prirodor://live?id=channel-7")

        awaitSelectedTab(R.id.bottom_nav_menu_live)
        assertEquals("channel-7", channelOnLiveScreen())
        // A null data field after handling shows that the handler cleared the link from the
        // intent.
        assertNull(intent.data)
    }

    @Test
    fun unknownLinkGoesHomeAndLiveLinkWithoutIdKeepsTheChannel() {
        val handler = deeplinkHandler()
        // Records the channel before any link is handled, to show that a live link without an id
        // leaves it unchanged.
        val channelBefore = channelOnLiveScreen()

        open(handler, "prirodor://live")
        awaitSelectedTab(R.id.bottom_nav_menu_live)
        assertEquals(channelBefore, channelOnLiveScreen())

        // A host the handlers do not recognize falls back to the home tab.
        open(handler, "prirodor://no-such-host/anything")
        awaitSelectedTab(R.id.bottom_nav_menu_home)
    }
}
