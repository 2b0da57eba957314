/*
 * Defines the read-only, parcelable contract for a displayable content cover: identity, text,
 * image and branding fields, plus a way to get a copy carrying new playback progress.
 */
package de.renmezo.playerpluggable.testapp.apollo

import android.os.Parcelable

import androidx.annotation.Keep

import de.renmezo.pluggable.core.apollo.Brand
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.data.VideoProgress

@Keep
interface Cover : Parcelable {
    /**
     * id is the only non-nullable property; every other field may be null.
     */
    val id: String
    val title: String?
    val headlineTitle: String?
    val subtitle: String?
    val coverImageUrl: String?
    val fallbackImageUrl: String?
    val progress: VideoProgress?
    val infoTag: String?
    val artLogoImageUrl: String?
    val description: String?
    val images: List<Image>?
    val channelId: Int?
    val brands: List<Brand>?

    fun applyProgress(progress: VideoProgress?): Cover
}
