/*
 * Holds the data for one movie cover as a parcelable data class under Cover2. The content type
 * defaults to MOVIE, and videoId and duration default to null. Progress is never changed in place;
 * it is swapped through applyProgress.
 */
package de.renmezo.playerpluggable.testapp.apollo

import androidx.annotation.Keep
import de.renmezo.pluggable.core.apollo.Brand
import de.renmezo.pluggable.core.apollo.Genre
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.data.VideoProgress
import kotlinx.android.parcel.Parcelize

@Keep
@Parcelize
data class MovieCover(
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
    override val contentType: ContentType = ContentType.MOVIE,
    override val videoId: String? = null,
    override val brands: List<Brand>?,

    val genres: List<Genre>?,
    val vibrantColor: String?,
    val duration: Long? = null
) : Cover2() {
    /**
     * Returns a new MovieCover through copy, so the receiver stays unchanged and every other
     * field, genres and duration included, carries over. Passing null clears the progress.
     */
    override fun applyProgress(progress: VideoProgress?): MovieCover {
        return this.copy(progress = progress)
    }
}
