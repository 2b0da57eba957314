/*
 * Pairs a sport's MediaExtra data with a selection flag, and is Parcelable so it can be passed
 * between Android components.
 */
package app.model2

import android.os.Parcelable
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2
import kotlinx.parcelize.Parcelize

/**
 * isSelected is the only property without a default, so every caller must supply it.
 */
@Parcelize
data class SelectableSport(
    override val id: String,
    override val titles: List<Title2>? = null,
    override val images: List<Image>? = null,
    val isBookmarked: Boolean? = null,
    val isSelected: Boolean
) : MediaExtra, Parcelable
