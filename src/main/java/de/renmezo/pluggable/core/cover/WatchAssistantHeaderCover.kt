/*
 * Holds a parcelable Cover of texts, optional images, brands, genres, flags and colours; most
 * fields have defaults, so the secondary constructor builds one from texts and a colour alone.
 */
package de.renmezo.pluggable.core.cover

import identity.UuidFactory
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * Unless an id is passed, each instance generates a new one, so two covers with identical content
 * are still unequal.
 */
@Keep
@Parcelize
data class WatchAssistantHeaderCover(
    override val id: String = UuidFactory.generate(),
    override val texts: List<CoverText>?,
    override val images: List<CoverImage>? = null,
    override val brands: List<CoverBrand>? = null,
    override val genres: List<String>? = null,
    override val isPremium: Boolean = false,
    override val isWithAds: Boolean = false,
    override val isHD: Boolean = false,
    override val isPreview: Boolean = false,
    override val vibrantColor: String?,
    override val darkVibrantColor: String? = null
) : Cover {
    /** The header of a category's results: its [texts] on the category's colour [colorHex]. */
    constructor(texts: List<CoverText>?, colorHex: String?) : this(texts = texts, vibrantColor = colorHex)
}
