/*
 * Parcelized sport metadata; only id is required, and every other field, including bookmark,
 * descriptions, title, link and keywords, defaults to null.
 */
package de.renmezo.pluggable.core.apollo

import kotlinx.parcelize.Parcelize

@Parcelize
data class Sport(
    override val id: String,
    override val titles: List<Text>? = null,
    val isBookmarked: Boolean? = null,
    override val images: List<Image>? = null,
    val descriptions: List<Text>? = null,
    val title: String? = null,
    val targetLink: TargetLink? = null,
    val keywords: List<String>? = null
) : Metadata
