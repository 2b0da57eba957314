// Stand-in for androidx.navigation classes that the code imports under the package name navigation:
// NavDirections and NavArgs are the real ones, DeeplinkParams is NavOptions (built with
// DeeplinkParams.Builder and handed to NavController.navigate), NavController2 is NavController,
// Directions is NavDirections and ArgsLazy is NavArgsLazy (a fragment's arguments read into its NavArgs).
package navigation

typealias NavDirections = androidx.navigation.NavDirections
