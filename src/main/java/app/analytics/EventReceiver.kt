/*
 * Declares a callback that accepts an event of any type.
 */
package app.analytics

interface EventReceiver {
    fun handleEvent(event: Any)
}
