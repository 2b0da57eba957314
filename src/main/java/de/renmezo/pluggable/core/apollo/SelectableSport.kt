/*
 * Sport metadata entry, parcelized via @Parcelize, with a required selection flag and optional
 * bookmark state.
 */
package de.renmezo.pluggable.core.apollo

import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectableSport(
    override val id: String,
    override val titles: List<Text>? = null,
    override val images: List<Image>? = null,
    val isBookmarked: Boolean? = null,
    val isSelected: Boolean
) : Metadata
