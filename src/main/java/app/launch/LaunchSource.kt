/*
 * Enumerates ways the app can be opened, each with a readable label.
 */
package app.launch

enum class LaunchSource(val source: String) {
    FROM_APP_LAUNCHER("App launcher"),
    FROM_TASK_MANAGER("Task manager"),
    FROM_DEEP_LINK("Deep link")
}
