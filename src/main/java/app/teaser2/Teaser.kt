/*
 * Holds one immutable teaser record for a media item, and is parcelable so Android can pass it
 * between components.
 */
package app.teaser2

import android.os.Parcelable
import app.model2.MediaExtra
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.brand.Brand
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties. Only id, titles and
 * images implement MediaExtra. Only images, isBookmarked, label and type have defaults, so callers
 * must supply every other field, including non-null start and end times.
 */
@Parcelize
data class Teaser(
    override val id: String,
    override val titles: List<Title2>?,
    override val images: List<Image>? = null,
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

    val type: TeaserType = TeaserType.STANDARD,
) : MediaExtra, Parcelable
