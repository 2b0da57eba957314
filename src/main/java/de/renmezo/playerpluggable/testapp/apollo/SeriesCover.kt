/*
 * Holds one series as an immutable, parcelable cover record that implements TrackableCover. Its
 * content type defaults to SERIES, its position is always zero, and a progress update yields a new
 * copy.
 */
package de.renmezo.playerpluggable.testapp.apollo

import android.os.Parcelable

import androidx.annotation.Keep

import de.renmezo.pluggable.core.apollo.Brand
import de.renmezo.pluggable.core.apollo.Genre
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.data.VideoProgress

import kotlinx.android.parcel.Parcelize

/**
 * Keep stops code shrinking from removing or renaming this class.
 */
@Keep
@Parcelize
data class SeriesCover(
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
    override val contentType: ContentType = ContentType.SERIES,
    override val brands: List<Brand>?,
    val genres: List<Genre>?,
    val numberOfSeasons: Int,
    val vibrantColor: String?,
    val nextEpisode: EpisodeCover?
) : Parcelable, TrackableCover {

    // Series themselves do not have a position
    override val position: Int
        get() = 0

    /**
     * Data class copy changes only progress and leaves this instance unchanged; passing null gives
     * a copy with no progress.
     */
    override fun applyProgress(progress: VideoProgress?): SeriesCover {
        return copy(progress = progress)
    }
}
