package routing

import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions

/** Moves a screen's NavController back, or on to a destination of its graph. */
class Navigator {

    fun popBackStack(navController: NavController) {
        navController.popBackStack()
    }

    /**
     * Navigates to the destination or action [destinationId]; with [popCurrent] the current
     * destination leaves the back stack, so the new one takes its place.
     */
    fun navigateTo(navController: NavController, destinationId: Int, popCurrent: Boolean) {
        val current = navController.currentDestination?.id
        val options = if (popCurrent && current != null) {
            NavOptions.Builder().setPopUpTo(current, true).build()
        } else {
            null
        }
        navController.navigate(destinationId, null, options)
    }

    /**
     * Takes [directions]; with [replace] the current destination leaves the back stack. While [isCasting], the
     * player's destination is still opened: it hands the playback to the cast device.
     */
    fun navigate(navController: NavController, directions: NavDirections, replace: Boolean = false, isCasting: Boolean = false) {
        val current = navController.currentDestination?.id
        val options = if (replace && current != null) NavOptions.Builder().setPopUpTo(current, true).build() else null
        navController.navigate(directions, options)
    }

    /** Pops the back stack to [destinationId] (and it too, when [inclusive]). */
    fun popBackStackTo(navController: NavController, destinationId: Int, inclusive: Boolean) {
        navController.popBackStack(destinationId, inclusive)
    }
}
