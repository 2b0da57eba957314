/*
 * Checks PlayDeeplinkHandler, built on the app's real strings, against one playlist link. Matching
 * depends on both the link's scheme and the selected bottom tab. A match yields a navigation
 * request to the deeplink proxy, whose arguments carry the playlist key built from the id and the
 * full uri.
 */
package app.deeplink

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.ui.util.ContextStringSource
import de.renmezo.pluggable.core.navigation.DeeplinkKey
import de.renmezo.pluggable.core.navigation.PlayPlaylistDeeplink
import de.renmezo.prirodor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A "playlist" link opens the deeplink proxy with the playlist's id, on the home tab only; a link of
 * another scheme is not the app's.
 */
@RunWith(RobolectricTestRunner::class)
class PlayDeeplinkHandlerTest {
    private val handler = PlayDeeplinkHandler(ContextStringSource(ApplicationProvider.getApplicationContext()))

    @Test
    fun playlistLinkOpensProxyWithPlaylistKey() {
        val uri = Uri.parse("prirodor://playlist?id=abc")

        assertTrue(handler.matches(uri, R.id.bottom_nav_menu_home))
        assertFalse(handler.matches(uri, R.id.bottom_nav_menu_live))
        assertFalse(handler.matches(Uri.parse("other://playlist?id=abc"), R.id.bottom_nav_menu_home))

        // single() fails the test unless exactly one request comes back. The pair splits into the
        // directions, whose arguments and action id are checked, and the options, which must be
        // null.
        val (directions, options) = handler.createRequests(uri, R.id.bottom_nav_menu_home).single()
        // The typed getParcelable overload is deprecated. The key is read under the argument name
        // "key".
        @Suppress("DEPRECATION")
        val key = directions.arguments.getParcelable<DeeplinkKey>("key")
        assertEquals(R.id.action_deeplinkProxyFragment, directions.actionId)
        assertEquals(PlayPlaylistDeeplink("abc", uri), key)
        assertEquals(null, options)
    }
}
