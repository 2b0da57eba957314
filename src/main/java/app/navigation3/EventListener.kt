/*
 * Callback receiving NavigationEvent values; as a fun interface, lambdas can implement it.
 */
package app.navigation3

fun interface EventListener {
    fun onEvent(event: NavigationEvent)
}
