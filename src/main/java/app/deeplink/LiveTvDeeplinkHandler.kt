/*
 * Decides whether a deeplink belongs to the live TV tab, then turns it into a navigation request
 * or a direct screen launch. Host-style links are accepted by matchesHost and handled by
 * buildUriRequests, which opens the channel named by the id query parameter through the screen
 * opener and returns no navigation requests. Path-style links are accepted by matchesPath in two
 * cases: a play link under live-tv with a channel_id on the live graph, or a LIVE_TV path on the
 * home graph. buildPathRequests then either builds one channel details direction or opens the
 * channel directly.
 */
package app.deeplink

import android.net.Uri
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.legacy.navigation.OpenerArgs
import app.ui.util.StringSource
import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.core.cover.ContentType
import de.renmezo.prirodor.R
import livetv.LiveTvScreenOpener
import directions.NavigationDirections as HomeDirections
import util.channelCoverId

/**
 * Opens the LiveTV screen.
 */
class LiveTvDeeplinkHandler(
    resources: StringSource,
    private val liveTvScreenOpener: LiveTvScreenOpener,
) : BaseDeeplinkHandler(resources) {

    companion object

    private fun queryParam(uri: Uri, param: String): String? = uri.getQueryParameter(param)

    private fun isLiveTvPlayPath(fullPath: String, uri: Uri): Boolean {
        // Only the text after the first occurrence of the PLAY route is checked, so a match needs
        // /live-tv right after it; any channel_id that is present, even an empty one, passes the
        // second check.
        val subPath = fullPath.substring(fullPath.indexOf(DeeplinkType.PLAY.route) + DeeplinkType.PLAY.route.length)
        return subPath.startsWith("/live-tv") && uri.getQueryParameter("channel_id") != null
    }

    private fun isLiveTvGraph(graphId: Int): Boolean = graphId == R.id.bottom_nav_menu_live

    /**
     * This is the only home-graph case that matchesPath accepts, and buildPathRequests handles it
     * in its LIVE_TV branch.
     */
    private fun isLiveTvHomeDeeplink(deeplinkPath: DeeplinkPath, graphId: Int): Boolean =
        graphId == R.id.bottom_nav_menu_home &&
            deeplinkPath.path.startsWith(RoutePath.LIVE_TV.path)

    /**
     * All three checks must hold, and the substring work in the path check runs only after the
     * graph and type checks pass.
     */
    private fun isLiveTvPlayDeeplink(deeplinkPath: DeeplinkPath, graphId: Int): Boolean =
        isLiveTvGraph(graphId) &&
            DeeplinkType.PLAY == deeplinkPath.type &&
            isLiveTvPlayPath(deeplinkPath.path, deeplinkPath.uri)

    private fun openChannel(channelId: String, uri: String) {
        // The overlay (programme guide) is always shown. The full deeplink URI goes along as a
        // string.
        liveTvScreenOpener.open(
            OpenerArgs.LiveTvScreenOpenerArgs(
                channelId = channelId,
                epgAutoDisplayNeeded = true,
                isDeeplink = true,
                uri = uri,
            ),
        )
    }

    override fun matchesHost(uri: Uri, host: String, graphId: Int): Boolean {
        // The id query parameter is not checked here, so a matched link without an id later opens
        // nothing.
        return isLiveTvGraph(graphId) &&
            (host == "live" || uri.matchesRoute(RoutePath.LIVE))
    }

    override fun matchesPath(deeplinkPath: DeeplinkPath, graphId: Int): Boolean =
        isLiveTvPlayDeeplink(deeplinkPath, graphId) || isLiveTvHomeDeeplink(deeplinkPath, graphId)

    override fun buildUriRequests(uri: Uri): List<Pair<NavDirections, NavOptions?>> {
        // Opening is a side effect and the empty list means no navigation request follows; without
        // an id nothing happens at all.
        queryParam(uri, "id")?.let { openChannel(it, uri.toString()) }
        return emptyList()
    }

    override fun buildPathRequests(deeplinkPath: DeeplinkPath, graphId: Int): List<Pair<NavDirections, NavOptions?>> {
        // A LIVE_TV path wins over any channel_id and opens channel details, with the path passed
        // as path.
        if (deeplinkPath.path.startsWith(RoutePath.LIVE_TV.path)) {
            return listOf(
                HomeDirections.pelvetecDetails(
                    ChannelCover(
                        id = channelCoverId(),
                        contentType = ContentType.CHANNEL,
                        path = deeplinkPath.path,
                    ),
                ) to null,
            )
        }
        // Reached by live-tv play links; a missing channel_id opens nothing and still returns an
        // empty list.
        queryParam(deeplinkPath.uri, "channel_id")?.let {
            openChannel(it, deeplinkPath.uri.toString())
        }
        return emptyList()
    }
}
