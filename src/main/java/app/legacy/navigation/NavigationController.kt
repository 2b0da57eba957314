/*
 * Declares navigation requests by intent, so callers ask for a pop, a screen or a destination
 * instead of opening screens themselves. By default navigate is throttled and not sent to
 * Chromecast, and launchMenu and the pop callback may be left out.
 */
package app.legacy.navigation

import androidx.navigation.NavOptions
import androidx.navigation.NavController
import androidx.navigation.NavDirections

public interface NavigationController {
    public fun popBackStack(
        navController: NavController,
        destinationId: Int,
        inclusive: Boolean,
        callback: ((Boolean) -> Unit)? = null,
    )

    public fun popToRoot(navController: NavController)

    public fun openLiveTv(
        channelId: String,
        epgAutoDisplay: Boolean,
        launchMenu: String? = null,
    )

    public fun openSubHome(subHomePath: String)

    public fun navigateToStart(navController: NavController)

    public fun navigate(
        navController: NavController,
        directions: NavDirections?,
        navOptions: NavOptions? = null,
        delegateToChromecast: Boolean = false,
        throttle: Boolean = true,
    )
}
