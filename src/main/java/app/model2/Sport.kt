/*
 * Holds one sport entry's data; only id is required, and every other field defaults to null.
 */
package app.model2

import android.os.Parcelable
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable implementation from the constructor properties.
 */
@Parcelize
data class Sport(
    override val id: String,
    override val titles: List<Title>? = null,
    val isBookmarked: Boolean? = null,
    override val images: List<Image>? = null,
    val descriptions: List<Title>? = null,
    val title: String? = null,
    val targetLink: TargetLink? = null,
    val keywords: List<String>? = null
) : MediaExtra, Parcelable
