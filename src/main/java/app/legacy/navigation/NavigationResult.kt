/*
 * Two fixed outcomes, completed or dismissed, closed to other implementations by sealing.
 */
package app.legacy.navigation

sealed interface NavigationResult {
    object Completed : NavigationResult

    object Dismissed : NavigationResult
}
