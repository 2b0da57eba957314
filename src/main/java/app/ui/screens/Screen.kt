/*
 * Names the app's screens, each with the content path it requests.
 */
package app.ui.screens

enum class Screen(val path: String) {
    HOME("home"),
    FORMAT("format"),
}
