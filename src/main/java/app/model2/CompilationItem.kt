package app.model2

import de.renmezo.pluggable.core.apollo.AgeRating
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.Video
import de.renmezo.pluggable.core.apollo.brand.Brand
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Parcelize writes every constructor property into the parcel, so each property type must be one
 * it can write. Data class equality covers every property: two items with the same id but a
 * different isBookmarked or resumePosition compare unequal. There are no defaults, so callers pass
 * every argument, using null where a value is absent.
 */
@Parcelize
data class CompilationItem(
        override val id: String,
        override val cmsId: String?,
        override val brands: List<Brand>?,
        override val broadcastDate: Date?,
        override val descriptions: List<Title2>?,
        override val extras: List<MediaExtra>?,
        override val features: List<ContentBadge>?,
        override val genres: List<Genre>?,
        override val images: List<Image>?,
        override val meta: Meta?,
        override val premiumTags: List<Title2>?,
        override val productionCompanies: List<String>?,
        override val productionCountries: List<String>?,
        override val productionYear: String?,
        override val similarContents: List<SimilarContent>?,
        override val titles: List<Title2>?,
        override val availabilityEnds: Date?,
        override val ageRating: AgeRating?,
        override val tracking: Tracking?,
        override val markings: List<ProductTier>?,
        override val duration: Long?,
        override val parentId: String?,
        override val isBookmarked: Boolean?,
        val compilationPath: String?,
        val compilationTitle: String?,
        val compilationImages: List<Image>?,
        val compilationGenres: List<Genre>?,
        override val video: Video?,
        val resumePosition: Long?,
        val licenseTypes: List<VodType>?,
        val trackingGenres: List<String>?,
        val airDate: Long?,
        val isDownloadable: Boolean?
) : MediaWithParent, Asset, Playable
