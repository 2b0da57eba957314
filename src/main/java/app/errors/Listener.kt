/*
 * Callback interface whose onEvent passes no data and returns nothing.
 */
package app.errors

interface Listener {
    fun onEvent()
}
