/*
 * Holds one interactivity entry as a Parcelable MediaExtra, so it can travel in Android bundles;
 * every property except id is nullable.
 */
package app.model2

import android.os.Parcelable
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2
import kotlinx.parcelize.Parcelize

/**
 * The Parcel write and read code is generated from the constructor properties.
 */
@Parcelize
data class InteractivityItem(
    override val id: String,
    override val titles: List<Title2>?,
    override val images: List<Image>?,
    val isBookmarked: Boolean?,
    val productInteractivityId: String?,
    val headline: String?,
    val showTitle: String?,
    val markings: List<String>?,
) : MediaExtra, Parcelable
