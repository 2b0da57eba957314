package ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.get

/**
 * Adds a composable destination to this graph.
 *
 * @param route the route of the destination
 * @param arguments list of arguments to associate with the destination
 * @param deepLinks list of deep links to associate with the destination
 * @param enterTransition transition used when entering the destination
 * @param exitTransition transition used when leaving the destination
 * @param popEnterTransition transition used when re-entering on pop, defaults to [enterTransition]
 * @param popExitTransition transition used when leaving on pop, defaults to [exitTransition]
 * @param sizeTransform size transform of the destination's content
 * @param content the composable content of the destination
 */

fun NavGraphBuilder.addComposable(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    enterTransition: (AnimatedContentScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (AnimatedContentScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (AnimatedContentScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    popExitTransition: (AnimatedContentScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
    sizeTransform: (AnimatedContentScope<NavBackStackEntry>.() -> SizeTransform?)? = null,
    content: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit
) {
	// The navigator is looked up by its class, so ComposeNavigator must already be registered on
	// this graph's provider. Otherwise the lookup throws.
	val destination = ComposableDestination(
            provider[ComposeNavigator::class], route, content
    ).apply {
        for (argument in arguments) {
            addArgument(argument.name, argument.argument)
        }
        for (deepLink in deepLinks) {
            addDeepLink(deepLink)
        }
        // The pop transitions default to the enter and exit lambdas captured at the call. Passing
        // null explicitly for a pop transition clears it even when the enter or exit transition is
        // set.
        this.enterTransition = enterTransition
        this.exitTransition = exitTransition
        this.popEnterTransition = popEnterTransition
        this.popExitTransition = popExitTransition
        this.sizeTransform = sizeTransform
    }
	// The destination is added only after its arguments, deep links and transitions are set, so
	// the graph never holds a half-configured entry.
	this.destination(destination)
}

/**
 * Adds a composable destination without support for animated transitions.
 */

@Suppress("DeprecatedCallableAddReplaceWith")
@Deprecated(
        message = "Deprecated in favor of composable builder that supports AnimatedContent",
        level = DeprecationLevel.HIDDEN
)
/**
 * Because the level is HIDDEN, new source cannot call this function, but it stays in the compiled
 * API for existing callers.
 */
fun NavGraphBuilder.addLegacyComposable(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable (NavBackStackEntry) -> Unit
) {
	val destination = ComposeNavigator.Destination(provider[ComposeNavigator::class]) {
		content(it)
	}
	// Here the route is set after construction, whereas addComposable passes it to the
	// constructor.
	destination.route = route
	for (argument in arguments) {
		destination.addArgument(argument.name, argument.argument)
	}
	for (deepLink in deepLinks) {
		destination.addDeepLink(deepLink)
	}
	addDestination(destination)
}
