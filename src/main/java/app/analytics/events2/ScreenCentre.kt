/*
 * Holds a single screen identifier whose tracked string value is "screen centre".
 */
package app.analytics.events2

enum class ScreenCentre(val value: String) {
    SCREEN_CENTRE("screen centre")
}
