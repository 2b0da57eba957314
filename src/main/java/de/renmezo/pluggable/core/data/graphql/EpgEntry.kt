/*
 * Holds one program-guide entry as a parcelable value: brand, air window, stream quality, optional
 * metadata, and optional nested links to an upcoming and a prime-time entry. The only computed
 * value is progress through the air window, read from Clock.now(). Several fields are var, so they
 * can be changed after construction.
 */
package de.renmezo.pluggable.core.data.graphql

import android.os.Parcelable
import clock.Clock
import de.renmezo.pluggable.core.apollo.EpgProgram
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.StreamQuality
import de.renmezo.pluggable.core.apollo.brand.Brand
import kotlinx.parcelize.Parcelize
import kotlin.math.roundToInt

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
) : EpgProgram, Parcelable {

    // Percentage of the airing time that has already elapsed.
    fun getProgress() : Int {
        val total = endTime - startTime
        // Clock.now().time must be in the same unit as startTime and endTime for the subtraction
        // to mean anything.
        val remaining = endTime - Clock.now().time

        // For example, start 1000, end 2000 and now 1250 give remaining 750, so 750 / 1000 * 100 =
        // 75 and the result is 25. The result is not clamped, so it is below 0 before the start
        // and above 100 after the end.
        return (100f - ((remaining.toFloat() / total) * 100f)).roundToInt()
    }

}
