/*
 * Holds one live TV cover: the Cover2 fields it overrides plus start and end times, a vibrant
 * color and a channel title. Being immutable, it takes progress changes through applyProgress,
 * which returns a copy.
 */
package de.renmezo.playerpluggable.testapp.apollo

import androidx.annotation.Keep
import de.renmezo.pluggable.core.apollo.Brand
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.data.VideoProgress
import kotlinx.android.parcel.Parcelize
import java.util.Date

@Keep
@Parcelize
data class LiveTvCover(
    override val id: String,
    override val title: String? = null,
    override val headlineTitle: String? = null,
    override val subtitle: String? = null,
    override val coverImageUrl: String? = null,
    override val fallbackImageUrl: String? = null,
    override val progress: VideoProgress? = null,
    override val infoTag: String? = null,
    override val artLogoImageUrl: String? = null,
    override val description: String? = null,
    override val images: List<Image>? = null,
    override val channelId: Int? = null,
    override val brands: List<Brand>? = null,
    override val contentType: ContentType = ContentType.LIVE,
    override val videoId: String? = null,
    val startTime: Date?,
    val endTime: Date?,
    val vibrantColor: Int?,
    val channelTitle: String?
) : Cover2() {

    /**
     * Passing null clears progress in the copy; the receiver stays unchanged.
     */
    override fun applyProgress(progress: VideoProgress?): Cover {
        return copy(progress = progress)
    }

}
