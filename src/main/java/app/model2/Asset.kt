package app.model2

import de.renmezo.pluggable.core.apollo.Title2
import java.util.Date

/**
 * A catalog asset (movie, series, episode, compilation item, sports match or competition): the
 * [ClipInfo] data plus its catalog details. Every detail may be absent.
 */
interface Asset : ClipInfo {
    val isBookmarked: Boolean?
    val cmsId: String?
    val broadcastDate: Date?
    val extras: List<MediaExtra>?
    val features: List<ContentBadge>?
    val meta: Meta?
    val premiumTags: List<Title2>?
    val productionCompanies: List<String>?
    val productionCountries: List<String>?
    val productionYear: String?
    val similarContents: List<SimilarContent>?
    val availabilityEnds: Date?
    val tracking: Tracking?
    val markings: List<ProductTier>?
}
