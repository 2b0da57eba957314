/*
 * How a lane came into view, and the lowercase id is the value that gets sent.
 */
package app.analytics.events

enum class ViewportInteraction(val id: String) {
    VIEWPORT_ENTER("viewport_enter"),
    SCROLL("scroll"),
}
