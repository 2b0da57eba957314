/*
 * A Parcelable season entry for a series. Only seriesId and seasonId are required; seasonType
 * defaults to DEFAULT, and number, title and license types default to null.
 */
package app.season.cover

import android.os.Parcelable
import app.model2.VodType
import kotlinx.parcelize.Parcelize

@Parcelize
data class SeasonCover(
        val seriesId: String,
        val seasonId: String,
        val seasonNumber: Int? = null,
        val seasonTitle: String? = null,
        val seasonType: SeasonType = SeasonType.DEFAULT,
        val licenseTypes: List<VodType>? = null,
) : Parcelable {
    enum class SeasonType { DEFAULT, BONUS }
}
