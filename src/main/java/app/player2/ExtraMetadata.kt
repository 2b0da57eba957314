/*
 * Holds display and tracking details for the item being played. Only the color is required; every
 * other field defaults to null, so callers set just the details a given item has.
 */
package app.player2

import app.model2.ExtraType
import app.teaser2.VideoKind
import app.catalog2.VibrantColor as ColorValue
import de.renmezo.pluggable.core.apollo.AgeRating
import de.renmezo.pluggable.core.apollo.EpgEvent

data class ExtraMetadata(
    val vibrantColor: ColorValue,
    val seriesTitle: String? = null,
    val seasonNumber: Int? = null,
    val episodeNumber: Int? = null,
    val epgEvent: EpgEvent? = null,
    val artLogoUrl: String? = null,
    val assetContentType: VideoKind? = null,
    val assetId: String? = null,
    val trackingAssetId: String? = null,
    val assetPosition: Int? = null,
    val listName: String? = null,
    val listPosition: Int? = null,
    val listType: String? = null,
    val ageRating: AgeRating? = null,
    val parentAssetId: String? = null,
    val playlistItemType: ExtraType? = null
)
