/*
 * Opens sub-home screens on the discover graph by calling a NavigationOpener directly, so both
 * build methods always return an empty list. Matching accepts a fixed set of hosts and route
 * patterns. Sport and news entries are added only while their feature flags are on. The flags are
 * read again on each call, so a change applies to the next match. normalizePath turns the incoming
 * path into the argument handed to the opener.
 */
package app.deeplink

import android.net.Uri
import de.renmezo.prirodor.R
import app.featureflags.FeatureFlag
import app.featureflags.FeatureFlags
import app.legacy.navigation.NavigationOpener
import app.legacy.navigation.OpenerArgs.SubHomeOpenerArgs
import app.ui.util.StringSource
import androidx.navigation.NavOptions
import androidx.navigation.NavDirections
import java.util.Locale

@Deprecated("replaced with DiscoveryItemDeeplinkProcessor")
class SubHomeDeeplinkHandler(
    resources: StringSource,
    private val subHomeScreenOpener: NavigationOpener<SubHomeOpenerArgs>,
    private val featureFlags: FeatureFlags
) : BaseDeeplinkHandler(resources) {
    /**
     * Returns null for blank input or input without a leading slash. Otherwise "/filme/abc" splits
     * into "", "filme" and "abc", takes "filme" and yields "Filme". Input "/" splits into two
     * empty strings and yields an empty string, not null.
     */
    private fun normalizePath(deeplinkPath: String): String? {
        return if (deeplinkPath.isNotBlank() && deeplinkPath.startsWith("/")) {
            // The mapping applies only when the whole path equals one of these routes; the mapped
            // or unchanged path is then split the same way.
            val path = when (deeplinkPath) {
                RoutePath.SUB_HOME_SERIES_EN.path -> {
                    RoutePath.SUB_HOME_SERIES.path
                }
                RoutePath.SUB_HOME_MOVIE_EN.path -> {
                    RoutePath.SUB_HOME_MOVIE.path
                }
                RoutePath.SUB_HOME_ACCESSIBILITY.path -> {
                    RoutePath.SUB_HOME_ACCESSIBILITY_SHORT_PATH.path
                }
                else -> deeplinkPath
            }.split("/")[1]
            path
                .replaceFirstChar {
                    // Only a lowercase first letter is changed, using title case for the default
                    // locale; any other first character and the rest of the string stay as they
                    // are.
                    if (it.isLowerCase()) it.titlecase(
                        Locale.getDefault()
                    ) else it.toString()
                }
        } else {
            null
        }
    }

    /**
     * Rebuilt on every call so the flag checks are current; listOfNotNull drops the entries whose
     * flag is off.
     */
    private fun getAllowedHosts(): List<String> {
        return listOfNotNull(
            "filme",
            if (isSportsEnabled()) "sport" else null,
            if (isNewsEnabled()) "news" else null,
            "serien",
            "movies",
            "series",
            "barrierefreie-inhalte"
        )
    }

    /**
     * The counterpart of getAllowedHosts for parsed path types: movie, series, their English
     * variants and accessibility are always present, while sport and news depend on their flags.
     */
    private fun getSubHomeTypes(): List<DeeplinkType> {
        return listOfNotNull(
            DeeplinkType.MOVIE,
            DeeplinkType.SERIES,
            if (isSportsEnabled()) DeeplinkType.SUB_HOME_SPORT else null,
            if (isNewsEnabled()) DeeplinkType.SUB_HOME_NEWS else null,
            DeeplinkType.SERIES_EN,
            DeeplinkType.MOVIE_EN,
            DeeplinkType.SUB_HOME_ACCESSIBILITY
        )
    }

    private fun isNewsEnabled(): Boolean {
        return featureFlags.isEnabled(FeatureFlag.ENABLE_NEWS_HOME)
    }

    private fun isSportsEnabled(): Boolean {
        return featureFlags.isEnabled(FeatureFlag.ENABLE_SPORTS_HOME)
    }

    override fun matchesHost(uri: Uri, host: String, graphId: Int): Boolean {
        // The discover graph is required in every case. Within it, a host from the allowed list or
        // any listed route matches. Sport and news routes still need their flag, while the other
        // routes match without one.
        return graphId == R.id.bottom_nav_menu_discover &&
            (
                host in getAllowedHosts() ||
                    (uri.matchesRoute(RoutePath.SUB_HOME_SPORT) && isSportsEnabled()) ||
                    (uri.matchesRoute(RoutePath.SUB_HOME_NEWS) && isNewsEnabled()) ||
                    uri.matchesRoute(RoutePath.SUB_HOME_MOVIE) ||
                    uri.matchesRoute(RoutePath.SUB_HOME_SERIES) ||
                    uri.matchesRoute(RoutePath.SUB_HOME_MOVIE_EN) ||
                    uri.matchesRoute(RoutePath.SUB_HOME_SERIES_EN) ||
                    uri.matchesRoute(RoutePath.SUB_HOME_ACCESSIBILITY)
                )
    }

    override fun matchesPath(deeplinkPath: DeeplinkPath, graphId: Int): Boolean {
        return graphId == R.id.bottom_nav_menu_discover &&
            deeplinkPath.type in getSubHomeTypes()
    }

    override fun buildUriRequests(uri: Uri): List<Pair<NavDirections, NavOptions?>> {
        // A null path, or one that normalizePath rejects, opens nothing. The true flag and the
        // full Uri string go to the opener unchanged.
        uri.path?.let { path ->
            normalizePath(path)?.let { trimmedPath ->
                subHomeScreenOpener.open(
                    SubHomeOpenerArgs(trimmedPath, true, uri.toString())
                )
            }
        }
        // Navigation is done by the opener call above, so no requests go back to the caller.
        return emptyList()
    }

    override fun buildPathRequests(
        deeplinkPath: DeeplinkPath,
        graphId: Int
    ): List<Pair<NavDirections, NavOptions?>> {
        // Unlike buildUriRequests, the path passes through stripQuery before it is normalized.
        normalizePath(deeplinkPath.path.stripQuery())?.let { trimmedPath ->
            subHomeScreenOpener.open(
                SubHomeOpenerArgs(trimmedPath, true, deeplinkPath.uri.toString())
            )
        }
        return emptyList()
    }

    companion object
}
