/*
 * Holds one interactivity block's id, headline, description, CTA label and its catalog items.
 */
package app.browse2

import app.catalog2.InteractivityItem

data class InteractivityBlock(
    val id: String,
    val headline: String,
    val description: String,
    val ctaLabel: String,
    val items: List<InteractivityItem>
)
