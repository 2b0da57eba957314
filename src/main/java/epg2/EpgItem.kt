/*
 * Describes one program slot on a channel as a Parcelable value for the EPG UI, built by the
 * mappers from an EpgEvent. Some defaults derive from epgProgram, and selected, genres,
 * contentPlaySource and isFavourite stay var so they can change in place.
 */
package epg2

import android.os.Parcelable
import app.core2.toUuid
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.StreamQuality
import de.renmezo.pluggable.core.apollo.brand.Brand
import de.renmezo.pluggable.core.apollo.getOdcAssetId
import epg.model.EpgEntry
import app.model2.ParcelableItem
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * Both eventId and isOnDemandChannel default from epgProgram. The id is toUuid of the program's
 * asset id, " - " and startTime, and it is null without a program. The flag is true only for a
 * present program that is not an EpgEntry.
 */
@Parcelize
data class EpgItem(
        val title: String?,
        val subTitle: String?,
        val brand: Brand,
        val startTime: Long,
        val endTime: Long,
        val streamQuality: StreamQuality,
        val epgProgram: ParcelableItem? = null,
        val eventId: UUID? = if (epgProgram != null) "${epgProgram.getOdcAssetId()} - $startTime".toUuid() else null,
        val canInstantRestart: Boolean = false,
        val vibrantColor: Int? = null,
        val upcomingProgram: EpgItem? = null,
        val season: Int? = null,
        val episode: Int? = null,
        val description: String? = null,
        val videoSubType: String? = null,
        val images: List<Image>? = listOf(),
        var selected: Boolean = false,
        var genres: List<String>? = null,
        var contentPlaySource: String? = "list",

        val isSports : Boolean = false,
        val isPublicValueStream : Boolean = false,
        val isLiveEventStream: Boolean = false,
        val isPopupChannel: Boolean = false,
        val hasPlusMarking: Boolean = false,
        val isOnDemandChannel: Boolean = epgProgram != null && epgProgram !is EpgEntry,
        var isFavourite: Boolean = false
) : Parcelable
