/*
 * Lists the navigation requests the discovery screen can raise: open an item, open search, open
 * feature flags.
 */
package de.ixviren.mobile.discovery

sealed interface DiscoveryEvent {
    data class OpenDiscoveryItem(val path: String, val title: String, val accentColor: Int, val screenName: String) : DiscoveryEvent
    data object OpenSearch : DiscoveryEvent
    data object OpenFeatureFlags : DiscoveryEvent
}
