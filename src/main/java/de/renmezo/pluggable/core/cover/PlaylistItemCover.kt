/*
 * A playlist entry shown as a playable cover: an immutable data class holding the display,
 * playback and licensing fields that `PlayableCover` requires, plus its own `playlistItemType`.
 * `@Parcelize` makes it passable between Android components. The three overrides only defer to the
 * supertype's default implementations.
 */
package de.renmezo.pluggable.core.cover

import androidx.annotation.Keep
import de.renmezo.pluggable.core.apollo.AgeRating
import de.renmezo.pluggable.core.data.VideoProgress
import app.model2.ExtraType
import app.model2.Tracking
import app.model2.VodType
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Parcelize builds the Parcelable code from the primary constructor, so every property below,
 * including `playlistItemType`, is written to and restored from the parcel.
 */
@Parcelize
@Keep
data class PlaylistItemCover(
    override val id: String,
    override val texts: List<CoverText>?,
    override val vibrantColor: String?,
    override val darkVibrantColor: String? = null,
    override val images: List<CoverImage>?,
    override val brands: List<CoverBrand>?,
    override val genres: List<String>?,
    override val contentType: ContentType?,
    override val playableId: String,
    override val duration: Long?,
    override val resumePosition: VideoProgress?,
    override val availabilityEndsAt: Date?,
    override val parentAssetId: String?,
    override val licenseTypes: List<VodType>?,
    override val tracking: Tracking?,
    override val isPremium: Boolean,
    override val isHD: Boolean,
    override val isWithAds: Boolean,
    override val isPreview: Boolean = false,
    override val isTrailer: Boolean = false,
    override val productPlacement: Boolean = false,
    override val isRegistrationRequired: Boolean? = null,
    override val ageRating: AgeRating? = null,

    val playlistItemType: ExtraType
) : PlayableCover {

    /**
     * Calls the supertype's default comparison, so the result is exactly what that default
     * computes.
     */
    override fun areContentsTheSame(cover: Cover): Boolean {
        return super.areContentsTheSame(cover)
    }

    /**
     * A custom getter with no backing field, so the value is computed on each access and never
     * parcelled.
     */
    override val vibrantColorInt: Int get() {
        return super.vibrantColorInt
    }

    /**
     * Same as above: it defers to the supertype's getter and stores nothing.
     */
    override val darkVibrantColorInt: Int get() {
        return super.darkVibrantColorInt
    }
}
