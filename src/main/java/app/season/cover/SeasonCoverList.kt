package app.season.cover

import app.model2.Season
import app.model2.VodType

/**
 * Returns the first season with that number together with its list index, or null when none
 * matches or the number is unset.
 */
fun List<SeasonCover>.findSeasonByNumber(seasonNumber: Int): IndexedValue<SeasonCover>? {
    return withIndex().firstOrNull { (_, cover) -> cover.seasonNumber == seasonNumber }
}

fun List<SeasonCover>.containsFvod(): Boolean {
    // The positional destructuring picks the sixth constructor component, licenseTypes, so
    // reordering SeasonCover's parameters silently changes which field is tested. A null list
    // counts as no FVOD.
    return any { (_, _, _, _, _, licenseTypes) -> licenseTypes?.contains(VodType.FVOD) ?: false }
}

fun Season.toSeasonCover(seriesId: String) = SeasonCover(
        seriesId = seriesId,
        seasonId = id,
        seasonNumber = number,
        licenseTypes = licenseTypes,
)

/**
 * Null seasons are skipped, so indexes in the result may differ from the input list.
 */
fun List<Season?>.toSeasonCovers(seriesId: String): List<SeasonCover> {
    return filterNotNull().map { season -> season.toSeasonCover(seriesId) }
}
