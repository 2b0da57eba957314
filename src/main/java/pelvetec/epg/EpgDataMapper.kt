/*
 * Turns a schedule entry from the EPG model into PelvetecEpgData for display, using the entry's
 * place in the list to choose its status label.
 */
package pelvetec.epg

import app.cover.CoverImageMapper
import datetime.AvailabilityDateFormatter
import epg.model.EpgEntry
import app.model2.Tier
import java.util.Date

object EpgDataMapper {
    fun toEpgData(index: Int, entry: EpgEntry): PelvetecEpgData {
        val title = entry.title ?: ""
        val status = statusForIndex(index)
        val endTime = entry.endTime
        val airTime = AvailabilityDateFormatter.format(Date(entry.startTime), Date(entry.endTime))
        val images = CoverImageMapper.toCoverImages(entry.images)
        val logoImages = CoverImageMapper.toCoverImages(entry.brand.images)
        // True only when the brand's first stream lists Tier.PLUS; null streams, an empty list or
        // null markings all give false.
        val hasPlusMarking = entry.brand.streams?.firstOrNull()
            ?.streamMarkings
            ?.contains(Tier.PLUS) == true

        return PelvetecEpgData(
            title = title,
            epgStatus = status,
            endTime = endTime,
            airTime = airTime,
            images = images,
            logoImages = logoImages,
            hasPlusMarking = hasPlusMarking
        )
    }

    /**
     * Index 0 is current, 1 next and 2 prime time; every other index, negatives included, falls to
     * prime night.
     */
    private fun statusForIndex(index: Int): EpgStatus {
        return when (index) {
            0 -> EpgStatus.CURRENT_STATUS
            1 -> EpgStatus.NEXT_STATUS
            2 -> EpgStatus.PRIME_TIME_STATUS
            else -> EpgStatus.PRIME_NIGHT_STATUS
        }
    }
}
