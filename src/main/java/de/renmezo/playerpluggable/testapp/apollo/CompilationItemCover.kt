/*
 * Holds one compilation entry as an immutable, parcelable value: it overrides the shared cover
 * fields and adds the item count, path, title, colour and duration of its compilation. Progress is
 * never mutated in place; a new instance replaces it.
 */
package de.renmezo.playerpluggable.testapp.apollo

import androidx.annotation.Keep

import de.renmezo.pluggable.core.apollo.Brand
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.data.VideoProgress

import kotlinx.android.parcel.Parcelize

/**
 * Keep stops code shrinking from stripping or renaming the class, and Parcelize generates the
 * Parcel writing and reading from the constructor properties.
 */
@Keep
@Parcelize
data class CompilationItemCover(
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
    override val videoId: String?,
    val numberOfItems: Int?,
    val compilationPath: String?,
    val compilationTitle: String?,
    val vibrantColor: String?,
    val duration: Long?) : Cover2() {

    /**
     * Returns a fresh instance through the data-class copy, so every other field stays the same
     * and this object is untouched; passing null clears the progress.
     */
    override fun applyProgress(progress: VideoProgress?) = copy(progress = progress)
}
