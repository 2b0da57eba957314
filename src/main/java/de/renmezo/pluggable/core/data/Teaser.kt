/*
 * Parcelable-style teaser record that fills the Metadata contract through id, titles and images.
 * Its images use the apollo Image type, not the Image class in this package.
 */
package de.renmezo.pluggable.core.data

import app.teaser2.TeaserType
import de.renmezo.pluggable.core.apollo.Metadata
import de.renmezo.pluggable.core.apollo.Text
import de.renmezo.pluggable.core.apollo.brand.Brand
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * isBookmarked, label and type default to null, null and STANDARD, so callers may omit them.
 * startTime, endTime, keywords and isSports are non-null and must always be supplied.
 */
@Parcelize
data class Teaser(
        override val id: String,
        override val titles: List<Text>?,
        override val images: List<de.renmezo.pluggable.core.apollo.Image>? = null,
        val isBookmarked: Boolean? = null,
        val description: String?,
        val relatedPathText: String?,
        val relatedPath: String?,
        val path: String?,
        val information: String?,
        val brands: List<Brand>?,
        val startTime: Date,
        val endTime: Date,
        val keywords: List<String>,
        val isSports: Boolean,
        val label: String? = null,
        val type: TeaserType = TeaserType.STANDARD
) : Metadata
