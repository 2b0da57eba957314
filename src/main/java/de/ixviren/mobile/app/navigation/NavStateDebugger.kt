/*
 * Builds a one-line description of the activity's navigation controller for debugging. It combines
 * the controller's hash code, the resolved name of the current destination and the resolved name
 * of the graph holding the current back stack entry.
 */
package de.ixviren.mobile.app.navigation

class NavStateDebugger(
    private val activity: HomeActivity,
) : () -> String {
    override fun invoke(): String {
        val navController = activity.getNavController()
        val hashCode = navController.hashCode()
        val currentId = navController.currentDestination?.id
        val currentName = activity.resolveResourceName(currentId)
        // Each safe call yields null when there is no back stack entry or the destination has no
        // parent graph, and that null is passed on for name resolution.
        val selectedGraphId = navController.currentBackStackEntry?.destination?.parent?.id
        val selectedGraphName = activity.resolveResourceName(selectedGraphId)
        return "Global nav controller $hashCode: $currentName, selected graphid: $selectedGraphName"
    }
}
