package app.legacy.navigation

import navigation.DeeplinkParams
import navigation.NavController2
import navigation.NavDirections

public interface NavigationController {
    /**
     * The callback, when given, receives the Boolean result of the pop.
     */
    public fun popBackStack(
        navController: NavController2,
        destinationId: Int,
        inclusive: Boolean,
        callback: ((Boolean) -> Unit)? = null,
    )

    public fun popToRoot(navController: NavController2)

    public fun openLiveTv(
        channelId: String,
        epgAutoDisplay: Boolean,
        launchMenu: String? = null,
    )

    public fun openSubHome(subHomePath: String)

    public fun navigateToStart(navController: NavController2)

    /**
     * directions may be null. In LegacyNavigationRouter a null is dropped, and
     * delegateToChromecast takes precedence over throttle.
     */
    public fun navigate(
        navController: NavController2,
        directions: NavDirections?,
        navOptions: DeeplinkParams? = null,
        delegateToChromecast: Boolean = false,
        throttle: Boolean = true,
    )
}
