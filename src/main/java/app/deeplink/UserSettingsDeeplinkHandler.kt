/*
 * Handles the user-settings path on the home graph by returning a stack of requests. The settings
 * screen always comes first. The user-settings screen follows it only when the user session is
 * initialized. Both requests use the forward transition and carry the full deeplink Uri string.
 */
package app.deeplink

import de.renmezo.prirodor.R
import app.featureflags.FeatureFlags
import directions.NavigationDirections as NavActions
import app.session2.UserManager
import app.settings.inject.SettingsFragmentDirections
import app.ui.util.StringSource
import androidx.navigation.NavOptions
import androidx.navigation.NavDirections
import navigation3.AnimatedNavOptions

class UserSettingsDeeplinkHandler(
    resources: StringSource,
    private val featureFlags: FeatureFlags,
    private val userSessionManager: UserManager
) : BaseDeeplinkHandler(resources) {

    private fun String.toDeeplink(): NavDirections {
        return NavActions.settings(this)
    }

    override fun matchesPath(deeplinkPath: DeeplinkPath, graphId: Int): Boolean {
        // An exact string comparison against the USER_SETTINGS route; no other path matches here.
        return graphId == R.id.bottom_nav_menu_home && deeplinkPath.path == RoutePath.USER_SETTINGS.path
    }

    override fun buildPathRequests(
        deeplinkPath: DeeplinkPath,
        graphId: Int
    ): List<Pair<NavDirections, NavOptions?>> {
        val link = deeplinkPath.uri.toString()

        // The order matters: settings is added first, so user settings is listed after it. Without
        // an initialized session the list holds only the settings request.
        return buildList<Pair<NavDirections, NavOptions?>> {
            add(link.toDeeplink() to AnimatedNavOptions.forwardOptions)

            if (userSessionManager.isInitialized()) {
                add(SettingsFragmentDirections.userSettings(link) to AnimatedNavOptions.forwardOptions)
            }
        }
    }
}
