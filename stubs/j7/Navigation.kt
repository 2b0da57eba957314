// Stand-in for the minified names of androidx.navigation under package j7: w_2 is NavDirections,
// d0_2 NavOptions, p_2 NavController, x_2 NavGraph, u_2 NavDestination, h_2 NavArgs. Each is the real class of navigation 2.8.5.
package j7

typealias w_2 = androidx.navigation.NavDirections
typealias d0_2 = androidx.navigation.NavOptions
typealias p_2 = androidx.navigation.NavController
typealias x_2 = androidx.navigation.NavGraph
typealias u_2 = androidx.navigation.NavDestination
typealias h_2 = androidx.navigation.NavArgs
