/*
 * Routes discovery-tab deeplinks, given either as URIs or as parsed DeeplinkPath values, to a
 * single discovery navigation that carries a normalized path. matchesHost and matchesPath decide
 * acceptance. Both build methods go through resolvePath, which uses normalizePath to map English
 * and short route variants onto their canonical paths. News and sport support depends on two
 * feature flags that are re-read on every access, so toggling them changes matching without
 * recreating the handler.
 */
package app.deeplink

import android.net.Uri
import de.renmezo.prirodor.R
import app.flags.FeatureFlag
import directions.NavigationDirections as MainNavGraphDirections
import app.ui.util.StringSource
import androidx.navigation.NavOptions
import androidx.navigation.NavDirections
import app.featureflags.FeatureFlags

class DiscoveryDeeplinkProcessor(
    resources: StringSource,
    private val featureFlags: FeatureFlags
) : BaseDeeplinkHandler(resources) {

    private val isNewsEnabled: Boolean
        get() = featureFlags.isEnabled(FeatureFlag.ENABLE_NEWS_HOME)

    private val isSportsEnabled: Boolean
        get() = featureFlags.isEnabled(FeatureFlag.ENABLE_SPORTS_HOME)

    /**
     * Rebuilt on each read; with both flags off it holds only the six movie, series and
     * accessibility types.
     */
    private val subHomeTypes: List<DeeplinkType>
        get() = listOfNotNull(
            DeeplinkType.MOVIE,
            DeeplinkType.MOVIE_EN,
            DeeplinkType.SERIES,
            DeeplinkType.SERIES_EN,
            DeeplinkType.SUB_HOME_ACCESSIBILITY,
            DeeplinkType.SUB_HOME_ACCESSIBILITY_CONTENT,
            if (isNewsEnabled) DeeplinkType.SUB_HOME_NEWS else null,
            if (isSportsEnabled) DeeplinkType.SUB_HOME_SPORT else null
        )

    /**
     * Host names accepted by matchesHost; the sport and news entries are absent while their flags
     * are off.
     */
    private val pathNames: List<String>
        get() = listOfNotNull(
            "filme",
            if (isSportsEnabled) "sport" else null,
            if (isNewsEnabled) "news" else null,
            "serien",
            "movies",
            "series",
            "barrierefreie-inhalte"
        )

    private fun normalizePath(deeplinkPath: String): String? {
        return when {
            // A blank path, or one without a leading slash, gives null, which resolvePath turns
            // into an empty request list. For example, a URI with no path arrives here as "" and
            // is rejected.
            deeplinkPath.isBlank() || !deeplinkPath.startsWith("/") -> null
            deeplinkPath == RoutePath.SUB_HOME_SERIES_EN.path -> RoutePath.SUB_HOME_SERIES.path
            deeplinkPath == RoutePath.SUB_HOME_MOVIE_EN.path -> RoutePath.SUB_HOME_MOVIE.path
            deeplinkPath == RoutePath.SUB_HOME_ACCESSIBILITY_SHORT_PATH.path -> RoutePath.SUB_HOME_ACCESSIBILITY.path
            else -> deeplinkPath
        }
    }

    private fun resolvePath(path: String): List<Pair<NavDirections, NavOptions?>> {
        // Yields either no request or exactly one, always with null NavOptions.
        return normalizePath(path)?.let { path ->
            listOf(MainNavGraphDirections.discovery(path) to null)
        } ?: emptyList()
    }

    override fun matchesHost(
        uri: Uri,
        host: String,
        graphId: Int
    ) = graphId == R.id.bottom_nav_menu_discover &&
            (host in pathNames ||
                    (uri.matchesRoute(RoutePath.SUB_HOME_NEWS) && isNewsEnabled) ||
                    (uri.matchesRoute(RoutePath.SUB_HOME_SPORT) && isSportsEnabled) ||
                    uri.matchesRoute(RoutePath.SUB_HOME_ACCESSIBILITY)) ||
            (uri.matchesRoute(RoutePath.SUB_HOME_MOVIE)) ||
            (uri.matchesRoute(RoutePath.SUB_HOME_MOVIE_EN)) ||
            (uri.matchesRoute(RoutePath.SUB_HOME_SERIES)) ||
            (uri.matchesRoute(RoutePath.SUB_HOME_SERIES_EN))

    override fun matchesPath(
        deeplinkPath: DeeplinkPath,
        graphId: Int
    ): Boolean {
        // Requires the discover graph and one of subHomeTypes, so news or sport paths are refused
        // while their flag is off.
        return graphId == R.id.bottom_nav_menu_discover && deeplinkPath.type in subHomeTypes
    }

    override fun buildUriRequests(
        uri: Uri
    ): List<Pair<NavDirections, NavOptions?>> {
        // A null URI path becomes empty, so normalizePath rejects it instead of failing.
        val path = uri.path.orEmpty()
        return resolvePath(path)
    }

    override fun buildPathRequests(
        deeplinkPath: DeeplinkPath,
        graphId: Int
    ): List<Pair<NavDirections, NavOptions?>> {
        // graphId plays no part in building the request; only the path is normalized.
        return resolvePath(deeplinkPath.path)
    }

}
