/*
 * Models one episode as an immutable, parcelable record whose fields other than id are all
 * nullable and default to null, so partial data can be built with named arguments. It fulfils the
 * TrackableMedia and PlayableEpgProgram contracts by overriding shared fields directly and by
 * mapping two derived properties onto its own fields.
 */
package de.renmezo.pluggable.core.apollo

import LicenseTypes.Feature
import LicenseTypes.LicenseType
import LicenseTypes.Marking
import de.renmezo.pluggable.core.apollo.brand.Brand
import de.renmezo.pluggable.core.data.ChannelId
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class Episode(
    override val id: String,
    val cmsId: String? = null,
    override val brands: List<Brand>? = null,
    val broadcastDate: Date? = null,
    val descriptions: List<Text>? = null,
    val extras: List<Metadata>? = null,
    val features: List<Feature>? = null,
    override val genres: List<Genre>? = null,
    override val images: List<Image>? = null,
    override val meta: Meta? = null,
    val premiumTags: List<Text>? = null,
    val productionCompanies: List<String>? = null,
    val productionCountries: List<String>? = null,
    val productionYear: String? = null,
    val similarContents: List<SimilarContent>? = null,
    override val titles: List<Text>? = null,
    override val availabilityEnds: Date? = null,
    override val ageRating: AgeRating? = null,
    override val tracking: Tracking? = null,
    override val markings: List<Marking>? = null,
    val parentId: String? = null,
    override val duration: Long? = null,
    val isBookmarked: Boolean? = null,
    val resumePosition: Long? = null,
    val number: Int? = null,
    val seasonNumber: Int? = null,
    val seasonId: String? = null,
    override val video: Video? = null,
    val channelId: ChannelId? = null,
    val series: Series? = null,
    val airDate: Long? = null,
    val trackingGenres: List<String>? = null,
    val seriesImages: List<Image>? = null,
    val episodeTitle: String? = null,
    val seriesTitle: String? = null,
    val tagline: String? = null,
    val licenseTypes: List<LicenseTypes.LicenseType>? = null,
    val productPlacement: Boolean? = null,
    val preview: Boolean? = null,
    val seriesPath: String? = null,
    val audioLanguages: List<String>? = null
) : TrackableMedia, PlayableEpgProgram {

    // Reports the parent's id rather than this episode's id as the media id, and is null whenever
    // parentId was not given.
    override val mediaId: String?
        get() = parentId

    // Displayed titles come from descriptions, not titles, so an episode with only titles set
    // yields null here.
    override val displayTitles: List<Text>?
        get() = descriptions
}
