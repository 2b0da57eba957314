/*
 * Sends public broadcaster deeplinks to a landing page or an editorial page, chosen by the screen
 * currently shown. matchesPath accepts a path under either broadcaster route, or either
 * broadcaster type, on the home or pelvetec graph. buildPathRequests acts only on an exact route
 * match or on those types. The destination then depends on the current destination of the bottom
 * navigation controller, the graph and the editorial page feature flag.
 */
package app.deeplink

import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import app.error2.ScreenName
import app.ui.util.StringSource
import config.FeatureFlags
import de.ixviren.legacy.navigation.EditorialPageArgs
import de.ixviren.mobile.app.navigation.BottomNavController
import de.renmezo.prirodor.R
import flags.FeatureFlag
import directions.NavigationDirections as HomeDirections
import navigation2.NavigationDirections

class PublicBroadcasterDeeplinkHandler(
    resource: StringSource,
    private val bottomNavController: BottomNavController,
    private val featureFlags: FeatureFlags,
) : BaseDeeplinkHandler(resource) {

    private fun resolvePublicBroadcasterRoute(deeplinkPath: DeeplinkPath, graphId: Int): NavDirections? {
        // This is null when there is no NavController or no current destination, which leads to
        // the else branch and no request.
        val currentId = bottomNavController.getNavController()?.currentDestination?.id
        return when {
            // The current screen and the graph must agree; for example, the home graph while the
            // overview fragment is shown gives null.
            currentId == R.id.pelvetecOverviewFragment && graphId == R.id.bottom_nav_menu_pelvetec -> {
                if (featureFlags.isEnabled(FeatureFlag.EDITORIAL_PAGE)) {
                    // The path fills both of the first two arguments, and the pelvetec screen name
                    // value fills the third.
                    NavigationDirections.editorialPage(
                        EditorialPageArgs(deeplinkPath.path, deeplinkPath.path, ScreenName.pelvetec.value),
                    )
                } else {
                    NavigationDirections.pelvetecLanding(deeplinkPath.path, "")
                }
            }
            currentId == R.id.homeFragment && graphId == R.id.bottom_nav_menu_home -> {
                HomeDirections.pelvetecLanding(deeplinkPath.path, "")
            }
            else -> null
        }
    }

    override fun matchesPath(deeplinkPath: DeeplinkPath, graphId: Int): Boolean {
        val matchesGraph = graphId == R.id.bottom_nav_menu_home || graphId == R.id.bottom_nav_menu_pelvetec
        val matchesRoute = deeplinkPath.path.startsWith(RoutePath.PUBLIC_BROADCASTER_ARD.path) ||
            deeplinkPath.path.startsWith(RoutePath.PUBLIC_BROADCASTER_ZDF.path)
        val matchesType = deeplinkPath.type == DeeplinkType.PUBLIC_BROADCASTER_ARD ||
            deeplinkPath.type == DeeplinkType.PUBLIC_BROADCASTER_ZDF
        return matchesGraph && (matchesRoute || matchesType)
    }

    override fun buildPathRequests(deeplinkPath: DeeplinkPath, graphId: Int): List<Pair<NavDirections, NavOptions?>> {
        // This is stricter than matchesPath: a longer path under a broadcaster route passes only
        // through its type, otherwise the result is empty.
        val matches = deeplinkPath.path == RoutePath.PUBLIC_BROADCASTER_ARD.path ||
            deeplinkPath.path == RoutePath.PUBLIC_BROADCASTER_ZDF.path ||
            deeplinkPath.type == DeeplinkType.PUBLIC_BROADCASTER_ARD ||
            deeplinkPath.type == DeeplinkType.PUBLIC_BROADCASTER_ZDF
        if (!matches) return emptyList()

        // A null route from resolvePublicBroadcasterRoute becomes an empty list, so the link is
        // matched but nothing is navigated.
        return resolvePublicBroadcasterRoute(deeplinkPath, graphId)?.let {
            listOf(it to null)
        } ?: emptyList()
    }
}
