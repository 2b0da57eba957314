/*
 * One discovery entry ready for display, with its resolved color and type.
 */
package discovery

import app.catalog2.VibrantColor

data class DiscoveryItem(
    val path: String,
    val title: String,
    val color: VibrantColor,
    val type: DiscoveryType,
)
