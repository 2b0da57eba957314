/*
 * Events the discovery view can report; Displayed is the only one.
 */
package app.discovery

sealed interface DiscoveryViewEvent {

    data object Displayed : DiscoveryViewEvent

}
