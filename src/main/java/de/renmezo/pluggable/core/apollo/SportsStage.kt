/*
 * Holds one sports stage as a Parcelable data record in which only id is required and every other
 * property defaults to null. It meets the Media contract through the overridden constructor
 * properties and the displayTitles getter. The private properties cannot be read from outside, but
 * they still count in the generated equals, hashCode and copy.
 */
package de.renmezo.pluggable.core.apollo

import LicenseTypes.Feature
import LicenseTypes.Marking
import android.os.Parcelable
import de.renmezo.pluggable.core.apollo.brand.Brand
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class SportsStage(
    override val id: String,

    val title: String? = null,
    private val path: String? = null,
    private val keywords: List<String>? = null,
    val sportsCompetition: SportsCompetition? = null,
    val sports: List<Sport>? = null,
    private val isBookmarked: Boolean? = null,
    override val titles: List<Text>? = null,
    override val images: List<Image>? = null,
    private val cmsId: String? = null,
    override val brands: List<Brand>? = null,
    private val broadcastDate: Date? = null,
    private val descriptions: List<Text>? = null,
    private val extras: List<Metadata>? = null,
    private val features: List<Feature>? = null,
    override val genres: List<Genre>? = null,
    private val meta: Meta? = null,
    private val premiumTags: List<Text>? = null,
    private val productionCompanies: List<String>? = null,
    private val productionCountries: List<String>? = null,
    private val productionYear: String? = null,
    private val similarContents: List<SimilarContent>? = null,
    private val availabilityEnds: Date? = null,
    override val ageRating: AgeRating? = null,
    private val tracking: Tracking? = null,
    private val markings: List<Marking>? = null,

) : Media, Parcelable {

    /**
     * Returns descriptions rather than titles, and is null whenever descriptions is null.
     */
    override val displayTitles: List<Text>?
        get() = descriptions
}
