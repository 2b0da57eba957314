/*
 * Pairs a click-through URL with alt text, which stays null unless a caller supplies it.
 */
package de.ixviren.player.core.models

data class WhyThisAdIcon(
    val clickThroughUrl: String,
    val altText: String? = null,
)
