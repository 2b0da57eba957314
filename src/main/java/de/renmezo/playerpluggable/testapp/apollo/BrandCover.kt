/*
 * Holds one brand cover as an immutable, parcelable value that meets the TrackableCover contract,
 * and adds live, color, stream, logo and path fields of its own. Unless set, contentType is
 * CHANNEL, brands is null and hasVodContent is false.
 */
package de.renmezo.playerpluggable.testapp.apollo

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import de.renmezo.pluggable.core.apollo.Brand
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Stream
import de.renmezo.pluggable.core.data.VideoProgress
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable brand cover with its trackable metadata, streams and brand details.
 */
@Keep
@Parcelize
data class BrandCover(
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
    override val contentType: ContentType = ContentType.CHANNEL,
    override val channelId: Int,
    override val brands: List<Brand>? = null,
    val hasVodContent: Boolean = false,
    val liveAgofCode: String?,
    val vibrantColor: String?,
    val streams: List<Stream>?,
    val channelLogoUrl: String?,
    val path: String?
) : TrackableCover {

    /**
     * Returns a new cover from the data class copy with only progress replaced. The receiver stays
     * unchanged, so callers must keep the returned value.
     */
    override fun applyProgress(progress: VideoProgress?) = copy(progress = progress)

    /**
     * Fixed at 0 for every instance, because no constructor value sets it.
     */
    override val position: Int
        get() = 0
}
