package ui.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.composable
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
    enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
    sizeTransform: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> SizeTransform?)? = null,
    content: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit
) {
	// Hands on to navigation-compose's own builder: the destination's transitions are internal to
	// the library, so only its builder can set them. ComposeNavigator must already be registered on
	// this graph's provider. The pop transitions default to the enter and exit lambdas captured at
	// the call; passing null explicitly for a pop transition clears it.
	composable(
		route, arguments, deepLinks, enterTransition, exitTransition, popEnterTransition, popExitTransition,
		sizeTransform,
	) { content(it) }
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
