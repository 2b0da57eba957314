/*
 * Builds the discovery item list from the config settings. It drops entries whose type string
 * matches no DiscoveryType constant, and drops sports entries while the sports toggle is off. A
 * missing path or title becomes an empty string, and a missing accent color falls back to the
 * default color.
 */
package discovery

import app.catalog2.VibrantColor
import app.logging.loggerDelegate
import config2.ConfigRepository

class DiscoveryRepositoryImpl(
    private val configServiceRepository: ConfigRepository,
    private val discoverySettings: SportsHomeToggle,
) : DiscoveryRepository {

    private val logger by loggerDelegate()

    /**
     * Returns null if the config service does not provide any discovery information.
     */
    override fun getDiscoveryItems(): List<DiscoveryItem>? {
        logger.debug { "Loading discovery items!" }

        val settings = configServiceRepository.settings
        val discovery = settings?.discovery
        val isSportsHomeEnabled = discoverySettings.isEnabled.invoke()

        // No discovery block gives null, and a block without items gives an empty list.
        val items = (discovery ?: return null).items
            ?: return emptyList()

        return items.mapNotNull { item ->
            logger.debug { "Mapping discovery item: $item" }

            // Matching is exact and case-sensitive, so "sports" gives null and that item is
            // skipped.
            val type = DiscoveryType.entries.firstOrNull { it.name == item.type }

            if (type == null || (type == DiscoveryType.SPORTS && !isSportsHomeEnabled)) {
                return@mapNotNull null
            }

            DiscoveryItem(
                path = item.path.orEmpty(),
                title = item.title.orEmpty(),
                color = item.accentColor.let { accentColor ->
                    if (accentColor != null) {
                        VibrantColor(accentColor)
                    } else {
                        VibrantColor.default
                    }
                },
                type = type,
            )
        }
    }
}
