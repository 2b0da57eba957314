/*
 * Holds one media entry of a compilation as a value, supplying the members that MediaWithParent,
 * Asset and Playable require through overriding constructor properties and adding
 * compilation-level fields: path, title, images and genres. Only id must be given; every other
 * property defaults to null, so readers must treat each as possibly absent.
 */
package app.model2

import de.renmezo.pluggable.core.apollo.AgeRating
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.Video
import de.renmezo.pluggable.core.apollo.brand.Brand
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Parcelize builds the Parcelable code from the primary constructor, so every property here is
 * written to and read from the parcel. Equals, hashCode and copy also cover all of them, so an
 * updated entry, such as one with a new resumePosition, comes from copy.
 */
@Parcelize
data class CompilationItem(
        override val id: String,
        override val cmsId: String? = null,
        override val brands: List<Brand>? = null,
        override val broadcastDate: Date? = null,
        override val descriptions: List<Title2>? = null,
        override val extras: List<MediaExtra>? = null,
        override val features: List<ContentBadge>? = null,
        override val genres: List<Genre>? = null,
        override val images: List<Image>? = null,
        override val meta: Meta? = null,
        override val premiumTags: List<Title2>? = null,
        override val productionCompanies: List<String>? = null,
        override val productionCountries: List<String>? = null,
        override val productionYear: String? = null,
        override val similarContents: List<SimilarContent>? = null,
        override val titles: List<Title2>? = null,
        override val availabilityEnds: Date? = null,
        override val ageRating: AgeRating? = null,
        override val tracking: Tracking? = null,
        override val markings: List<ProductTier>? = null,
        override val duration: Long? = null,
        override val parentId: String? = null,
        override val isBookmarked: Boolean? = null,
        val compilationPath: String? = null,
        val compilationTitle: String? = null,
        val compilationImages: List<Image>? = null,
        val compilationGenres: List<Genre>? = null,
        override val video: Video? = null,
        val resumePosition: Long? = null,
        val licenseTypes: List<VodType>? = null,
        val trackingGenres: List<String>? = null,
        val airDate: Long? = null,
        val isDownloadable: Boolean? = null
) : MediaWithParent, Asset, Playable
