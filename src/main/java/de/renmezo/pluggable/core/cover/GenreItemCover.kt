/*
 * Holds one genre item's texts, images, licensing and tracking data as an immutable value that can
 * travel in a Parcel, adding a nullable path to the TrackableCover fields.
 */
package de.renmezo.pluggable.core.cover

import android.os.Parcelable
import app.model2.Tracking
import app.model2.VodType
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property to the Parcel; only darkVibrantColor may be omitted
 * by callers, defaulting to null.
 */
@Parcelize
data class GenreItemCover(
        override val id: String,
        override val texts: List<CoverText>?,
        override val vibrantColor: String?,
        override val darkVibrantColor: String? = null,
        override val images: List<CoverImage>?,
        override val brands: List<CoverBrand>?,
        override val genres: List<String>?,
        override val isPremium: Boolean,
        override val isHD: Boolean,
        override val isPreview: Boolean,
        override val contentType: ContentType,
        override val licenseTypes: List<VodType>?,
        override val tracking: Tracking?,
        override val isWithAds: Boolean,
        val path: String?
) : TrackableCover, Parcelable
