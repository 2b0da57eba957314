/*
 * Holds a deep link scheme and host as two strings, with data-class equality and copy.
 */
package app.continuewatching

data class ContinueWatchingConfig(
    val deeplinkScheme: String,
    val deeplinkHost: String,
)
