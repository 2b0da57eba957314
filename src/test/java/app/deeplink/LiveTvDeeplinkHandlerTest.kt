package app.deeplink

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.legacy.navigation.NavigationOpener
import app.legacy.navigation.OpenerArgs
import app.ui.util.ContextStringSource
import de.renmezo.prirodor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A "live" link with a channel id, on the Live TV tab, opens that channel through the Live TV
 * opener as a deeplink (with its uri) and asks for no navigation of its own.
 */
@RunWith(RobolectricTestRunner::class)
class LiveTvDeeplinkHandlerTest {
    private val opened = mutableListOf<OpenerArgs.LiveTvScreenOpenerArgs>()
    private val handler = LiveTvDeeplinkHandler(
        ContextStringSource(ApplicationProvider.getApplicationContext()),
        object : NavigationOpener<OpenerArgs.LiveTvScreenOpenerArgs> {
            override fun open(params: OpenerArgs.LiveTvScreenOpenerArgs) {
                opened += params
            }
        },
    )

    @Test
    fun liveLinkOpensChannelAsDeeplink() {
        val uri = Uri.parse("prirodor://live?id=channel-7")

        assertTrue(handler.matches(uri, R.id.bottom_nav_menu_live))
        assertTrue(handler.createRequests(uri, R.id.bottom_nav_menu_live).isEmpty())

        assertEquals(
            listOf(
                OpenerArgs.LiveTvScreenOpenerArgs(
                    channelId = "channel-7",
                    epgAutoDisplayNeeded = true,
                    isDeeplink = true,
                    uri = uri.toString(),
                ),
            ),
            opened,
        )
    }
}
