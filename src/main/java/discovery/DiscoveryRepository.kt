/*
 * Supplies discovery items, where null means no discovery data, unlike an empty list.
 */
package discovery

interface DiscoveryRepository {
    fun getDiscoveryItems(): List<DiscoveryItem>?
}
