/*
 * Routes the settings overview path on the home graph to the settings screen, passing the full
 * deeplink Uri as a string.
 */
package app.deeplink

import de.renmezo.prirodor.R
import directions.NavigationDirections as NavActions
import app.ui.util.StringSource
import androidx.navigation.NavOptions
import androidx.navigation.NavDirections
import navigation3.AnimatedNavOptions

class SettingsDeeplinkHandler(resources: StringSource) : BaseDeeplinkHandler(resources) {
    override fun matchesPath(deeplinkPath: DeeplinkPath, graphId: Int): Boolean {
        // An exact string comparison, so a path that differs only by a trailing slash does not
        // match.
        return graphId == R.id.bottom_nav_menu_home && deeplinkPath.path == RoutePath.SETTINGS_OVERVIEW.path
    }

    override fun buildPathRequests(
        deeplinkPath: DeeplinkPath,
        graphId: Int
    ): List<Pair<NavDirections, NavOptions?>> {
        // forwardOptions give this screen the forward transition, where the compilation and
        // collection requests pass null options.
        return listOf(
            NavActions.settings(deeplinkPath.uri.toString()) to AnimatedNavOptions.forwardOptions
        )
    }
}
