/*
 * Holds a compilation tile as an immutable, parcelable record of display fields, images, brands,
 * content type, list position and item count, and fulfils TrackableCover. Progress changes go
 * through applyProgress, which returns a new instance, because every property is a val.
 */
package de.renmezo.playerpluggable.testapp.apollo

import androidx.annotation.Keep
import de.renmezo.pluggable.core.apollo.Brand
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.data.VideoProgress
import kotlinx.android.parcel.Parcelize

/**
 * Compilation cover
 */
@Keep
@Parcelize
data class CompilationCover(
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
    override val brands: List<Brand>?,
    override val contentType: ContentType,
    override val position: Int,
    val numberOfItems: Int?,
    val path: String?,
    val vibrantColor: String?
) : TrackableCover {
    /**
     * The copy keeps id, position and all other fields and replaces only progress, so passing null
     * clears it while the original object stays unchanged.
     */
    override fun applyProgress(progress: VideoProgress?) = copy(progress = progress)
}
