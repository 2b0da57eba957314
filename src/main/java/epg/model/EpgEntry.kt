/*
 * Parcelable EPG entry for one brand's time slot, with optional programme metadata and nested
 * upcoming and prime-time entries of the same type.
 */
package epg.model

import android.os.Parcelable
import app.core2.DateUtils2
import app.model2.ParcelableItem
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.StreamQuality
import de.renmezo.pluggable.core.apollo.brand.Brand
import kotlin.math.roundToInt
import kotlinx.parcelize.Parcelize

/**
 * progressPercent is 100 minus the remaining share of the slot, unclamped: start 1000, end 2000,
 * now 1500 gives 100 - 500/1000*100 = 50, and it drops below 0 before the start.
 */
@Parcelize
data class EpgEntry(
    val title: String? = null,
    val subTitle: String? = null,
    val brand: Brand,
    val startTime: Long,
    val endTime: Long,
    val streamQuality: StreamQuality,
    val canInstantRestart: Boolean = false,
    val vibrantColor: Int? = null,
    val upcoming: EpgEntry? = null,
    var primeTimeEntry: EpgEntry? = null,
    val season: Int? = null,
    val episode: Int? = null,
    val description: String? = null,
    val videoSubType: String? = null,
    val images: List<Image>? = emptyList(),
    var genres: List<String>? = null,
    var isEventStream: Boolean = false,
    var isSports: Boolean = false,
    var isPublicValueStream: Boolean = false
) : Parcelable, ParcelableItem {

    // Elapsed share of the entry's time slot, computed against the current time on each access
    val progressPercent: Int
        get() = (100f - ((endTime - DateUtils2.now().time) / (endTime - startTime).toFloat()) * 100).roundToInt()
}
