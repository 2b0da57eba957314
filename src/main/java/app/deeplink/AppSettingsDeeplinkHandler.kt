/*
 * Opens the app settings screen from a home-graph link whose parsed path is exactly
 * /account/app_settings. Only matchesPath is overridden, so the match always comes from the parsed
 * path and never from the host.
 */
package app.deeplink

import app.settings.inject.SettingsFragmentDirections
import app.ui.util.StringSource
import de.renmezo.prirodor.R
import directions.NavigationDirections as HomeDirections
import androidx.navigation.NavOptions
import androidx.navigation.NavDirections
import navigation3.AnimatedNavOptions

/**
 * This class handles deeplinks for the app settings page by using the web route /account/app_settings
 */
class AppSettingsDeeplinkHandler(resources: StringSource) : BaseDeeplinkHandler(resources) {

    override fun matchesPath(deeplinkPath: DeeplinkPath, graphId: Int): Boolean {
        return graphId == R.id.bottom_nav_menu_home && deeplinkPath.path == RoutePath.APP_SETTINGS.path
    }

    override fun buildPathRequests(
        deeplinkPath: DeeplinkPath,
        graphId: Int,
    ): List<Pair<NavDirections, NavOptions?>> {
        // Two requests in order: the settings screen first, then the settings fragment's action
        // into app settings. Each carries the full link and forward animations.
        return listOf(
            HomeDirections.settings(deeplinkPath.uri.toString()) to AnimatedNavOptions.forwardOptions,
            SettingsFragmentDirections.actionAppSettingsFragment(deeplinkPath.uri.toString()) to AnimatedNavOptions.forwardOptions,
        )
    }
}
