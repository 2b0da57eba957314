/*
 * Holds one compilation item as an immutable record in which only id is required and every other
 * field defaults to null. It serves the TrackableMedia and PlayableEpgProgram contracts, mostly
 * through overridden constructor properties. Two interface methods are answered from other fields:
 * the media id comes from parentId and the display titles come from descriptions.
 */
package de.renmezo.pluggable.core.apollo

import de.renmezo.pluggable.core.apollo.brand.Brand
import java.util.Date
import kotlinx.parcelize.Parcelize
import model.Feature
import model.LicenseType
import model.Marking

/**
 * Parcelize writes and reads only primary-constructor properties, so a property added in the class
 * body would not survive parceling.
 */
@Parcelize
data class CompilationItem(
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
    override val duration: Long? = null,
    val parentId: String? = null,
    val isBookmarked: Boolean? = null,
    val compilationPath: String? = null,
    val compilationTitle: String? = null,
    val compilationImages: List<Image>? = null,
    val compilationGenres: List<Genre>? = null,
    override val video: Video? = null,
    val resumePosition: Long? = null,
    val licenseTypes: List<LicenseType>? = null,
    val trackingGenres: List<String>? = null,
    val airDate: Long? = null
) : TrackableMedia, PlayableEpgProgram {

    /**
     * Answers with parentId rather than id, so an item built without parentId yields null here
     * even though id is always set.
     */
    override fun getMediaId(): String? {
        return parentId
    }

    /**
     * Answers with descriptions, not titles, and yields null when no descriptions were given.
     */
    override fun getDisplayTitles(): List<Text>? {
        return descriptions
    }
}
