/*
 * Immutable metadata for one interactive item; only id is non-null, so readers must handle null in
 * every other field.
 */
package de.renmezo.pluggable.core.apollo

import kotlinx.parcelize.Parcelize

@Parcelize
data class InteractivityItem(
    override val id: String,
    override val titles: List<Text>?,
    override val images: List<Image>?,
    val isBookmarked: Boolean?,
    val productInteractivityId: String?,
    val headline: String?,
    val showTitle: String?,
    val markings: List<String>?
) : Metadata
