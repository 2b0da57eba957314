package ui.navigation

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavGraphNavigator
import androidx.navigation.Navigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator

/**
 * Creates a [NavHostController] with the graph, compose and dialog navigators added.
 */
fun createNavController(context: Context) = createNavControllerWithNavigators(context)

/**
 * These navigators must be added before a graph is set. Graph builders resolve navigators from
 * this provider, and an unregistered one makes the lookup throw.
 */
private fun createNavControllerWithNavigators(context: Context): NavHostController {
	return NavHostController(context).apply {
		navigatorProvider.addNavigator(NavGraphNavigator(navigatorProvider))
		navigatorProvider.addNavigator(ComposeNavigator())
		navigatorProvider.addNavigator(DialogNavigator())
	}
}

/**
 * Gets the current [NavBackStackEntry] as a [State], collected from
 * [NavController.currentBackStackEntryFlow] with an initial value of null.
 */
@Composable
fun NavController.currentBackStackEntryAsState(): State<NavBackStackEntry?> {
	// The value is null until the flow emits, for example before a graph is set, so callers must
	// handle null.
	return currentBackStackEntryFlow.collectAsState(initial = null)
}

/**
 * The navigators are also rememberSaveable inputs, so passing different instances discards the
 * remembered controller and creates a new one.
 */
@Composable
fun rememberNavController(vararg navigators: Navigator<out NavDestination>): NavHostController {
	val context = LocalContext.current
	// The controller's state is saved and restored via the saver; the given navigators
	// are added to the remembered controller on every call.
	return rememberSaveable(*navigators, saver = NavHostControllerSaver(context), init = { createNavController(context) })
			.apply {
				for (navigator in navigators) {
					navigatorProvider.addNavigator(navigator)
				}
			}
}

/**
 * Restore builds a fresh controller with the same navigators before restoreState, so the restored
 * back stack can find its navigators.
 */
private fun NavHostControllerSaver(context: Context): Saver<NavHostController, Any> =
		Saver(
				save = { it.saveState() },
				restore = { createNavController(context).apply { restoreState(it as Bundle) } }
		)
