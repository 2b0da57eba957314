/*
 * Turns play deeplinks on the home graph into one request for the deeplink proxy destination,
 * carrying a key that says what to play. Host-style links need a non-blank id; a playlist host
 * gives a playlist key with that id, and any other host gives a generic play key with the whole
 * URI. Path-style links need the PLAY type, three segments and a series, movie, compilation or
 * playlist route right after the PLAY part. Playlist paths use their last segment as the id, while
 * the others pass the whole sub-path along.
 */
package app.deeplink

import android.net.Uri
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.ui.util.StringSource
import de.renmezo.pluggable.core.navigation.DeeplinkKey
import de.renmezo.pluggable.core.navigation.PlayDeeplink
import de.renmezo.pluggable.core.navigation.PlayPathDeeplink
import de.renmezo.pluggable.core.navigation.PlayPlaylistDeeplink
import de.renmezo.prirodor.R
import directions.NavigationDirections as HomeDirections

class PlayDeeplinkHandler(
    resources: StringSource,
) : BaseDeeplinkHandler(resources) {

    companion object

    /**
     * For example "/x/abc" splits into "", "x" and "abc", giving "abc"; a sub-path ending in "/"
     * gives an empty string.
     */
    private fun lastSegment(subPath: String): String = subPath.split("/").last()

    private fun pathAfterPlay(fullPath: String): String {
        val index = fullPath.indexOf(DeeplinkType.PLAY.route)
        return fullPath.substring(index + DeeplinkType.PLAY.route.length)
    }

    /**
     * The sub-path is recomputed for each of the four types, and the route must follow the PLAY
     * part directly after a slash.
     */
    private fun matchesMediaPath(fullPath: String): Boolean =
        listOf(DeeplinkType.SERIES, DeeplinkType.MOVIE, DeeplinkType.COMPILATION, DeeplinkType.PLAYLIST).any { type ->
            pathAfterPlay(fullPath).startsWith("/${type.route}")
        }

    private fun isPlaylistPath(subPath: String): Boolean =
        subPath.startsWith("/${DeeplinkType.PLAYLIST.route}")

    override fun matchesHost(uri: Uri, host: String, graphId: Int): Boolean {
        val isPlayHost = host == "play" ||
            host == "playlist" ||
            uri.matchesRoute(RoutePath.PLAY)
        // A missing or blank id rejects the link even when the host matches.
        return isPlayHost && graphId == R.id.bottom_nav_menu_home && !uri.getQueryParameter("id").isNullOrBlank()
    }

    override fun matchesPath(deeplinkPath: DeeplinkPath, graphId: Int): Boolean =
        graphId == R.id.bottom_nav_menu_home &&
            DeeplinkType.PLAY == deeplinkPath.type &&
            hasThreeSegments(deeplinkPath.path) &&
            matchesMediaPath(deeplinkPath.path)

    override fun buildUriRequests(uri: Uri): List<Pair<NavDirections, NavOptions?>> {
        val id = uri.getQueryParameter("id")
        // This repeats the id check from matchesHost; a playlist host with a blank id falls back
        // to PlayDeeplink.
        val deeplinkKey: DeeplinkKey = if (uri.host == "playlist" && !id.isNullOrBlank()) {
            PlayPlaylistDeeplink(id, uri)
        } else {
            PlayDeeplink(uri)
        }
        return listOf(HomeDirections.deeplinkProxy(deeplinkKey) to null)
    }

    override fun buildPathRequests(deeplinkPath: DeeplinkPath, graphId: Int): List<Pair<NavDirections, NavOptions?>> {
        val subPath = pathAfterPlay(deeplinkPath.path)
        val deeplinkKey: DeeplinkKey = if (isPlaylistPath(subPath)) {
            // Only the last segment is passed as the id, and the URI travels along unchanged.
            PlayPlaylistDeeplink(lastSegment(subPath), deeplinkPath.uri)
        } else {
            PlayPathDeeplink(subPath, deeplinkPath.uri)
        }
        return listOf(HomeDirections.deeplinkProxy(deeplinkKey) to null)
    }
}
