/*
 * Defines the closed set of navigation requests: a detail page chosen by channel id and path, or a
 * landing page with a title.
 */
package navigation2

sealed interface NavigationEvent {
    data class OpenDetailPage(val channelId: String, val path: String): NavigationEvent
    data class OpenLandingPage(val path: String, val title: String): NavigationEvent
}
