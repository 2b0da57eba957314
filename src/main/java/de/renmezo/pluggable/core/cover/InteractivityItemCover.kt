/*
 * Holds the data of an interactivity item cover, filling the TrackableCover properties and adding
 * product, headline, title and marking fields, with a live flag derived from the markings.
 */
package de.renmezo.pluggable.core.cover

import androidx.annotation.Keep
import app.model2.Tracking
import app.model2.VodType
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class InteractivityItemCover(
    override val id: String,
    override val texts: List<CoverText>?,
    override val vibrantColor: String?,
    override val darkVibrantColor: String? = null,
    override val images: List<CoverImage>?,
    override val brands: List<CoverBrand>?,
    override val genres: List<String>?,
    override val isPremium: Boolean,
    override val isPreview: Boolean,
    override val isHD: Boolean,
    override val isWithAds: Boolean,
    override val contentType: ContentType?,
    override val licenseTypes: List<VodType>?,
    override val tracking: Tracking?,
    val productInteractivityId: String?,
    val headline: String?,
    val showTitle: String?,
    val markings: List<String>?
) : TrackableCover {

    /**
     * Null when markings is null rather than false; otherwise an exact, case-sensitive match, so
     * ["NEW", "LIVE"] gives true and ["live"] gives false.
     */
    val isLive: Boolean?
        get() = markings?.contains(LIVE_MARKING)

    companion object {
        const val LIVE_MARKING = "LIVE"
    }
}
