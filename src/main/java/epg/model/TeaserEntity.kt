/*
 * Immutable record of one teaser: its texts, related path text and images.
 */
package epg.model

import de.renmezo.pluggable.core.apollo.Image

data class TeaserEntity(
    val id: String,
    val title: String,
    val description: String,
    val relatedPathText: String,
    val images: List<Image>,
    val information: String
)
