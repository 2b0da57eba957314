/*
 * Discovery kinds, and the config type strings must match these names exactly.
 */
package discovery

enum class DiscoveryType {
    NEWS, SERIES, MOVIES, SPORTS, ACCESSIBILITY,
}
