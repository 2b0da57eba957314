package brands

import de.renmezo.pluggable.core.apollo.brand.Brand

/** The brand of the channel with this id; null when none of the brands is that channel's. */
fun findBrandByChannelId(brands: List<Brand>, channelId: String?): Brand? = brands.firstOrNull { it.channelId == channelId }
