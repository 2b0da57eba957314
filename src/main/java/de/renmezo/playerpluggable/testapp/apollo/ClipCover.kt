/*
 * Defines an immutable, parcelable clip entry of the cover hierarchy that carries display text,
 * image URLs, brand and channel data and playback progress, and updates progress by copying.
 */
package de.renmezo.playerpluggable.testapp.apollo

import androidx.annotation.Keep

import de.renmezo.pluggable.core.apollo.Brand
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.data.VideoProgress

import kotlinx.android.parcel.Parcelize

@Parcelize
@Keep
data class ClipCover(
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
    override val contentType: ContentType = ContentType.CLIP,
    override val videoId: String?,
    override val brands: List<Brand>?,
    val durationInMillis: Long?,
    val vibrantColor: String?
) : Cover() {
    /**
     * Returns a copy that differs only in progress, so passing null clears it; the receiver stays
     * unchanged, so callers must use the returned value.
     */
    override fun applyProgress(progress: VideoProgress?): ClipCover {
        return this.copy(progress = progress)
    }
}
