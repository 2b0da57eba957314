/*
 * Navigates through a fragment's NavController for the Navigator interface and reports navigation
 * that fails. navigate runs only once the current back stack entry has reached the requested
 * lifecycle state. Any exception thrown while navigating is caught and passed to
 * reportNavigationError. That method tracks an ErrorEvent and also sends a NavigationException to
 * the non-fatal sink, with resource names resolved through the context.
 */
package app.navigation2

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import app.error2.ErrorDetail
import app.error2.ErrorEvent
import app.error2.ErrorLabel
import app.error2.ScreenName
import app.nonfatal.NonFatalReportSink
import navigation3.Navigator
import tracking.EventTracker

class NavigationHandler(
    private val fragment: Fragment,
    private val context: Context,
    private val nonFatalReporter: NonFatalReportSink,
    private val unifiedTracker: EventTracker
) : Navigator {
    private fun navController() = fragment.findNavController()

    private fun reportNavigationError(navDirections: NavDirections, throwable: Throwable?) {
        // runCatching lets a report still be built when no controller can be found, with null
        // graph and destination names.
        val navController = runCatching { navController() }.getOrNull()
        val currentGraph = resourceNameOf(navController?.currentBackStackEntry?.destination?.parent?.id)
        val currentDestination = resourceNameOf(navController?.currentDestination?.id)
        val actionId = resourceNameOf(navDirections.actionId)
        val message = "Error while navigating to $actionId from current destination: $currentDestination, current graph: $currentGraph"
        val errorEvent = ErrorEvent(
            label = ErrorLabel("Error triggering navigation action"),
            cluster = ScreenName("Mobile Navigation"),
            detail = ErrorDetail.genericError,
            errorMessage = message,
            extraProperties = buildMap {
                // Only names that resolved are added, so the map may be empty.
                currentGraph?.let { put("graphId", it) }
                currentDestination?.let { put("destination", it) }
                actionId?.let { put("action", it) }
            }
        )
        unifiedTracker.track(errorEvent)
        nonFatalReporter.report(NavigationException(message, throwable))
    }

    /**
     * Resolves the name of the resource with the given [resourceId] without the package prefix,
     * or null if it cannot be resolved.
     */
    private fun resourceNameOf(resourceId: Int?) = resourceId?.let {
        // A name such as com.app:id/home becomes :id/home once the package name is removed. Ids
        // that cannot be resolved yield null instead of throwing.
        runCatching { context.resources.getResourceName(it).replace(context.packageName, "") }.getOrNull()
    }

    override fun navigate(directions: NavDirections, lifecycleState: Lifecycle.State, navOptions: NavOptions?) {
        val navController = fragment.findNavController()
        // If there is no entry, or its state is below lifecycleState, the call is skipped and
        // nothing is reported.
        if (navController.currentBackStackEntry?.lifecycle?.currentState?.isAtLeast(lifecycleState) == true) {
            runCatching { navController.navigate(directions, navOptions) }
                .onFailure { reportNavigationError(directions, it) }
        }
    }

    /**
     * This calls navigateUp, so it changes the back stack whenever it returns true.
     */
    override fun canNavigate(): Boolean = navController().navigateUp()
}
