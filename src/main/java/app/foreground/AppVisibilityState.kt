/*
 * Immutable visibility snapshot; defaults to false for isInForeground and an empty activityName.
 */
package app.foreground

data class AppVisibilityState(
    val isInForeground: Boolean = false,
    val activityName: String = "",
)
