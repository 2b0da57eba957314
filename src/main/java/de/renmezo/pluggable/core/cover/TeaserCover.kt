/*
 * Holds a teaser's cover as an immutable, parcelable data class. It fills in every TrackableCover
 * property and adds teaser-only fields such as keywords, path, channel and a start/end time
 * window. Callers may leave out label, which defaults to null, and type, which defaults to
 * TeaserType.STANDARD.
 */
package de.renmezo.pluggable.core.cover

import androidx.annotation.Keep
import app.model2.Tracking
import app.model2.VodType
import app.teaser2.TeaserType
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Cover type.
 * Specific teaser cover type.
 */
@Keep
@Parcelize
data class TeaserCover(
	override val id: String,
	override val texts: List<CoverText>?,
	override val vibrantColor: String?,
	override val darkVibrantColor: String?,
	override val images: List<CoverImage>?,
	override val brands: List<CoverBrand>?,
	override val genres: List<String>?,
	override val isPremium: Boolean,
	override val isHD: Boolean,
	override val isPreview: Boolean,
	override val isWithAds: Boolean,
	override val contentType: ContentType,
	override val licenseTypes: List<VodType>?,
	override val tracking: Tracking?,

	val keywords: List<String>?,
	val path: String?,
	val startTime: Date,
	val endTime: Date,
	val channelId: String?,
	val isSports: Boolean?,

	val label: String? = null,

	val type: TeaserType = TeaserType.STANDARD,
) : TrackableCover

/**
 * Subtracts the epoch milliseconds of startTime from endTime, so a 10:00 to 10:30 window gives
 * 1800000. The result is negative when endTime is before startTime.
 */
fun TeaserCover.durationOf(): Long =
    endTime.time - startTime.time
