/*
 * Holds one page teaser as an immutable, parcelable value that meets the TrackableCover contract,
 * and adds its own target path, keywords, channel, label and a required start and end time.
 */
package de.renmezo.pluggable.core.cover

import androidx.annotation.Keep
import app.model2.Tracking
import app.model2.VodType
import app.teaser2.TeaserType
import kotlinx.parcelize.Parcelize
import java.util.Date

@Keep
@Parcelize
data class PageTeaserCover(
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
    override val isWithAds: Boolean,
    override val contentType: ContentType,
    override val licenseTypes: List<VodType>?,
    override val tracking: Tracking?,
    val keywords: List<String>?,
    val path: String?,
    val startTime: Date,
    val endTime: Date,
    val channelId: String?,
    val isSports : Boolean?,
    val label : String? = null,
    val type : TeaserType = TeaserType.PAGE_TEASER
) : TrackableCover
