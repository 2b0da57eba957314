/*
 * Holds one playable episode's catalogue data as an immutable value that the `MediaWithParent`,
 * `Asset` and `Playable` interfaces expose through the overridden properties. Fields such as
 * `number`, `seasonNumber`, `seasonId`, `series` and `resumePosition` exist only on this class.
 * Every property except `id` is nullable and defaults to null, so callers can build an instance
 * from `id` alone and must null-check the rest.
 */
package app.model2

import de.renmezo.pluggable.core.apollo.AgeRating
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title2
import de.renmezo.pluggable.core.apollo.Video
import de.renmezo.pluggable.core.apollo.brand.Brand
import de.renmezo.pluggable.core.data.ChannelId
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * Parcelize generates the Parcelable code from the primary constructor, so any added property must
 * be of a type it can write. Being a data class, equality covers every constructor property: two
 * copies that differ only in `resumePosition` or `isBookmarked` are not equal. Changes are made
 * with `copy()`.
 */
@Parcelize
data class Episode(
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
   override val parentId: String? = null,
   override val duration: Long? = null,
   override val isBookmarked: Boolean? = null,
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
   val licenseTypes: List<VodType>? = null,
   val productPlacement: Boolean? = null,
   val preview: Boolean? = null,
   val seriesPath: String? = null,
   val audioLanguages: List<String>? = null,
   val isDownloadable: Boolean? = null
) : MediaWithParent, Asset, Playable
