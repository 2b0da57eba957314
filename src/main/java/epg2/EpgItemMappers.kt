/*
 * Converts EpgEvent data into EpgItem values and formats durations for display; toEpgItems maps a
 * list through toEpgItem and drops events with an invalid program.
 */
package epg2

import android.view.View
import app.ui.util.getFormattedString
import de.ixviren.livetv.epg.R
import de.renmezo.pluggable.core.apollo.EpgEvent
import de.renmezo.pluggable.core.apollo.colorToInt
import de.renmezo.pluggable.core.apollo.getAssetTitle
import de.renmezo.pluggable.core.apollo.getGenres2
import de.renmezo.pluggable.core.apollo.getImages2
import de.renmezo.pluggable.core.apollo.getStreamQuality
import de.renmezo.pluggable.core.apollo.getSubTitle
import de.renmezo.pluggable.core.apollo.isValidEpgProgram
import epg.model.EpgEntry
import app.model2.Tier

fun View.formatDurationInMinutes(duration: Long?): String {
    // Duration is in milliseconds and is truncated to whole minutes, with null counted as zero;
    // for example, 150000 ms gives 2.
    return getFormattedString(R.string.min_formatted, ((duration ?: 0L).toFloat() / 60000).toInt())
}

fun EpgEvent.toEpgItem(): EpgItem? {
    // Returning null here lets toEpgItems skip the event, and it leaves upcomingProgram null when
    // the next event is invalid.
    if (!epgProgram.isValidEpgProgram()) return null
    // Only EpgEntry programs supply canInstantRestart, season and episode are fixed at 0, and
    // isEventStream feeds both the live-event and popup flags; hasPlusMarking checks only the
    // brand's first stream.
    return EpgItem(
            title = this.getAssetTitle(),
            subTitle = getSubTitle(),
            brand = brand,
            startTime = startTime,
            endTime = endTime,
            streamQuality = getStreamQuality(),
            epgProgram = epgProgram,
            canInstantRestart = (epgProgram as? EpgEntry)?.canInstantRestart ?: false,
            vibrantColor = brand.vibrantColor.colorToInt(),
            upcomingProgram = upcoming?.toEpgItem(),
            season = 0,
            episode = 0,
            description = null,
            videoSubType = null,
            selected = false,
            images = getImages2(),
            genres = getGenres2(),
            isSports = isSports,
            isPublicValueStream = isPublicValueStream,
            isLiveEventStream = isEventStream,
            isPopupChannel = isEventStream,
            isFavourite = isFavourite,
            hasPlusMarking = brand.streams?.firstOrNull()?.streamMarkings?.contains(Tier.PLUS) == true
    )
}

fun List<EpgEvent>.toEpgItems(): List<EpgItem> = mapNotNull { it.toEpgItem() }
