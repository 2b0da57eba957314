/*
 * Models one playlist entry as a read-only, parcelable record that also implements Media, so code
 * written against Media can use it without knowing its playlist-specific fields.
 */
package de.renmezo.pluggable.core.apollo

import LicenseTypes.Feature
import LicenseTypes.Marking
import LicenseTypes.PlaylistItemType
import de.renmezo.pluggable.core.apollo.brand.Brand
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Only id and playlistItemType are required; every other field defaults to null, so readers must
 * handle absence. Parcelize builds the parcel code from the constructor properties, so each
 * property's type must be one Parcelize can write.
 */
@Parcelize
data class PlaylistItem (
    override val id: String,
    val cmsId: String? = null,
    override val brands: List<Brand>? = null,
    val broadcastDate: Date? = null,
    val descriptions: List<Text>? = null,
    val extras: List<Metadata>? = null,
    val features: List<Feature>? = null,
    override val genres: List<Genre>? = null,
    override val images: List<Image>? = null,
    val meta: Meta? = null,
    val premiumTags: List<Text>? = null,
    val productionCompanies: List<String>? = null,
    val productionCountries: List<String>? = null,
    val productionYear: String? = null,
    val similarContents: List<SimilarContent>? = null,
    override val titles: List<Text>? = null,
    val availabilityEnds: Date? = null,
    override val ageRating: AgeRating? = null,
    val tracking: Tracking? = null,
    val markings: List<Marking>? = null,
    val isBookmarked: Boolean? = null,
    val parentAssetId: String? = null,
    val video: Video? = null,
    val playlistItemType: PlaylistItemType
) : Media {

    /**
     * Computed on each read from descriptions, so it always mirrors that list and is null when no
     * descriptions were given.
     */
    override val displayTitles: List<Text>? get() = descriptions
}
