/*
 * Parcelable episode model that fills Cover's properties and adds episode data such as number,
 * season, duration and dates. Progress changes go through applyProgress, which returns a new
 * instance.
 */
package de.renmezo.playerpluggable.testapp.apollo

import android.os.Parcelable

import androidx.annotation.Keep

import de.renmezo.pluggable.core.apollo.Brand
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Genre
import de.renmezo.pluggable.core.data.VideoProgress

import java.util.Date

import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class EpisodeCover(
    override val id: String,
    override val title: String?,
    override val headlineTitle: String?,
    override val subtitle: String?,
    override val coverImageUrl: String?,
    override val fallbackImageUrl: String?,
    override val progress: VideoProgress?,
    override val infoTag: String?,
    override val artLogoImageUrl: String?,
    override val description: String?,
    override val images: List<Image>?,
    override val channelId: Int?,
    override val contentType: ContentType = ContentType.EPISODE,
    override val videoId: String?,
    override val brands: List<Brand>?,
    val number: Int?,
    val seasonNumber: Int?,
    val duration: Long?,
    val airdate: Date?,
    val createdAt: Date?,
    val availabilityEndsAt: Date?,
    val seasonId: String?,
    val genres: List<Genre>?,
    val vibrantColor: String? = null,
    val seriesVibrantColor: String? = null
) : Cover() {
    /**
     * copy keeps every other field. A null argument clears the stored progress, and the result is
     * no longer equal to this instance.
     */
    override fun applyProgress(progress: VideoProgress?): EpisodeCover {
        return copy(progress = progress)
    }
}
