/*
 * An immutable, Parcelable value for one season of a series, so it can pass through Android
 * bundles; the type defaults to DEFAULT.
 */
package de.ixviren.mobile.app.apollo

import licensing.LicenseType
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SeasonCover(
    val seriesId: String,
    val seasonId: String,
    val seasonNumber: Int? = null,
    val seasonTitle: String? = null,
    val seasonType: SeasonType = SeasonType.DEFAULT,
    val licenseTypes: List<LicenseType>? = null
) : Parcelable {

    enum class SeasonType {
        DEFAULT, BONUS
    }
}
