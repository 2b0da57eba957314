/*
 * Opens series pages from two link forms, in the same way as the movie handler but with the d_ id
 * prefix. Asset links go to the format series detail screen with the optional action and
 * ignore_user_state parameters. Path links parsed as SERIES with at least three segments go
 * through the deeplink proxy, either as a play path or as a detail page.
 */
package app.deeplink

import android.net.Uri
import app.ui.util.StringSource
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.core.navigation.DetailPageDeeplink
import de.renmezo.pluggable.core.navigation.PlayPathDeeplink
import de.renmezo.prirodor.R
import directions.NavigationDirections as HomeDirections
import androidx.navigation.NavOptions
import androidx.navigation.NavDirections

class SeriesDeeplinkHandler(
    resources: StringSource,
    private val assetDeeplinkMatcher: AssetUriMatcher,
) : BaseDeeplinkHandler(resources) {

    override fun matchesHost(uri: Uri, host: String, graphId: Int): Boolean {
        return assetDeeplinkMatcher.matchesAssetUri(
            uri = uri,
            assetPrefix = PREFIX_SERIES,
            graphId = graphId,
        )
    }

    override fun matchesPath(deeplinkPath: DeeplinkPath, graphId: Int): Boolean {
        return graphId == R.id.bottom_nav_menu_home
            && DeeplinkType.SERIES == deeplinkPath.type
            && hasThreeSegments(deeplinkPath.path)
    }

    override fun buildUriRequests(uri: Uri): List<Pair<NavDirections, NavOptions?>> {
        return buildSeriesRequests(uri)
    }

    override fun buildPathRequests(
        deeplinkPath: DeeplinkPath,
        graphId: Int,
    ): List<Pair<NavDirections, NavOptions?>> {
        // Both branches pass the parsed path and the original link to the proxy; only the wrapper
        // type differs.
        val direction = if (isPlayPath(deeplinkPath.path)) {
            HomeDirections.deeplinkProxy(PlayPathDeeplink(deeplinkPath.path, deeplinkPath.uri))
        } else {
            HomeDirections.deeplinkProxy(DetailPageDeeplink(deeplinkPath.path, deeplinkPath.uri))
        }
        return listOf(direction to null)
    }

    private fun buildSeriesRequests(uri: Uri): List<Pair<NavDirections, NavOptions?>> {
        val assetId = uri.getQueryParameter("id")
        val action = uri.getQueryParameter("action")
        // toBoolean is true only for "true", ignoring case; a missing or other value gives false.
        val ignoreUserState = uri.getQueryParameter("ignore_user_state")?.toBoolean() ?: false
        val direction = buildSeriesRequest(assetId, action, ignoreUserState, uri)
        return listOf(direction to null)
    }

    private fun buildSeriesRequest(
        assetId: String?,
        action: String?,
        ignoreUserState: Boolean,
        uri: Uri,
    ): NavDirections {
        require(!assetId.isNullOrBlank()) { "URI asset ID must not be null or blank." }
        return HomeDirections.formatSeriesDetail(
            cover = SeriesCover(assetId),
            deeplinkAction = action,
            ignoreUserState = ignoreUserState,
            uri = uri.toString(),
        )
    }

    /**
     * Example: "/a/b/12-3-x" splits into four parts, and its last part matches digits, dash,
     * digits, dash, text, so it is a play path. "/a/b", or any path with five parts, is a detail
     * page.
     */
    private fun isPlayPath(path: String): Boolean = path.split("/").let { parts ->
        parts.size == 4 && Regex("^\\d+-\\d+-.+").matches(parts.last())
    }

    companion object {
        private const val PREFIX_SERIES = "d_"
    }
}
