/*
 * Declares a single callback, onEvent, that receives PlayerEvent2 values.
 */
package app.navigation.actions

interface NavigationListener {
    fun onEvent(event: PlayerEvent2)
}
