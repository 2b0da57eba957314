package de.renmezo.pluggable.core.cover

import android.os.Parcelable

import androidx.annotation.Keep

import de.renmezo.pluggable.core.apollo.colorToInt

/**
 * A parcelable cover with id, texts, colors, images and brands.
 */
@Keep
interface LeanCover : Parcelable {

    /**
     * The color Int properties are computed from their strings on every read and have no backing
     * field, so implementations store only the String forms.
     */
    val id: String

    val texts: List<CoverText>?

    val vibrantColor: String?

    // Falls back to opaque grey (0xFF8E8E8E) when the color can't be parsed
    val vibrantColorInt: Int
        get() = vibrantColor.colorToInt() ?: -7434610

    val darkVibrantColor: String?

    // Falls back to opaque grey (0xFF8E8E8E) when the color can't be parsed
    val darkVibrantColorInt: Int
        get() = darkVibrantColor.colorToInt() ?: -7434610

    val images: List<CoverImage>?

    val brands: List<CoverBrand>?
}
