/*
 * Holds one playlist entry as a data class with read-only properties. It fills the Asset and
 * Playable contracts and can be passed between Android components as a Parcelable.
 */
package app.model2

import android.os.Parcelable
import de.renmezo.pluggable.core.apollo.AgeRating
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.Title
import de.renmezo.pluggable.core.apollo.Video
import de.renmezo.pluggable.core.apollo.brand.Brand
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class PlaylistItem(
        override val id: String,
        override val cmsId: String? = null,
        override val brands: List<Brand>? = null,
        override val broadcastDate: Date? = null,
        override val descriptions: List<Title>? = null,
        override val extras: List<MediaExtra>? = null,
        override val features: List<ContentBadge>? = null,
        override val genres: List<Genre>? = null,
        override val images: List<Image>? = null,
        override val meta: Meta? = null,
        override val premiumTags: List<Title>? = null,
        override val productionCompanies: List<String>? = null,
        override val productionCountries: List<String>? = null,
        override val productionYear: String? = null,
        override val similarContents: List<SimilarContent>? = null,
        override val titles: List<Title>? = null,
        override val availabilityEnds: Date? = null,
        override val ageRating: AgeRating? = null,
        override val tracking: Tracking? = null,
        override val markings: List<ProductTier>? = null,
        override val isBookmarked: Boolean? = null,
        val parentAssetId: String? = null,
        override val video: Video? = null,
        val playlistItemType: ExtraType
) : Asset, Playable, Parcelable
