/*
 * Models a trailer as a parcelable ExtraContent record whose id, parent and title have no
 * defaults, while every other field defaults to null except type, which defaults to TRAILER. Its
 * displayTitles getter returns descriptions, not titles, so callers showing display titles see the
 * description texts.
 */
package de.renmezo.pluggable.core.apollo

import android.os.Parcelable
import de.renmezo.pluggable.core.apollo.brand.Brand
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code from the primary constructor's properties only, so the
 * computed displayTitles is never stored and is rebuilt from descriptions after unparcelling.
 */
@Parcelize
data class Trailer(
    override val id: String,
    override val images: List<Image>? = null,
    override val parent: Media?,
    override val title: Text,
    override val tracking: Tracking? = null,
    override val type: LicenseTypes.ContentType2 = LicenseTypes.ContentType2.TRAILER,
    override val video: Video? = null,

    override val ageRating: AgeRating? = null,
    override val titles: List<Text>? = null,
    val isBookmarked: Boolean? = null,
    val cmsId: String? = null,
    override val brands: List<Brand>? = null,
    val broadcastDate: Date? = null,
    val descriptions: List<Text>? = null,
    val extras: List<Metadata>? = null,
    val features: List<LicenseTypes.Feature>? = null,
    override val genres: List<Genre>? = null,
    val meta: Meta? = null,
    val premiumTags: List<Text>? = null,
    val productionCompanies: List<String>? = null,
    val productionCountries: List<String>? = null,
    val productionYear: String? = null,
    val similarContents: List<SimilarContent>? = null,
    val availabilityEnds: Date? = null,
    val markings: List<LicenseTypes.Marking>? = null,
    val description: String? = null,
    val endsAt: Date? = null,
) : ExtraContent, Parcelable {
    // the descriptions serve as the display titles
    override val displayTitles: List<Text>?
        get() = descriptions
}
