/*
 * Holds one program-guide entry for a channel, with timing, brand, stream quality and display
 * flags, and can be passed between Android components as a Parcelable.
 */
package de.ixviren.livetv.epg.model

import uuid.UuidFactory
import android.os.Parcelable
import de.renmezo.pluggable.core.apollo.EpgProgram
import de.renmezo.pluggable.core.apollo.Image
import de.renmezo.pluggable.core.apollo.StreamQuality
import de.renmezo.pluggable.core.apollo.brand.Brand
import de.renmezo.pluggable.core.apollo.programKey
import de.renmezo.pluggable.core.data.graphql.EpgEntry
import java.util.UUID
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the Parcelable code from the constructor properties, so the var fields
 * selected, genres, contentPlaySource and isFavourite travel too. isOnDemandChannel defaults to
 * true only when an epgProgram is present and is not an EpgEntry.
 */
@Parcelize
public data class EpgItem(
    val title: String?,
    val subTitle: String?,
    val brand: Brand,
    val startTime: Long,
    val endTime: Long,
    val streamQuality: StreamQuality,
    val epgProgram: EpgProgram? = null,
    val eventId: UUID? = epgProgram?.let {
        /**
         * The id input joins the program key and start time, so a program key "k" starting at 1000
         * yields "k - 1000". Without an epgProgram, eventId stays null.
         */
        UuidFactory.create(it.programKey() + " - " + startTime)
    },
    val canInstantRestart: Boolean = false,
    val vibrantColor: Int? = null,
    val upcomingProgram: EpgItem? = null,
    val season: Int? = null,
    val episode: Int? = null,
    val description: String? = null,
    val videoSubType: String? = null,
    val images: List<Image>? = emptyList(),
    var selected: Boolean = false,
    var genres: List<String>? = null,
    var contentPlaySource: String? = "list",
    val isSports: Boolean = false,
    val isPublicValueStream: Boolean = false,
    val isLiveEventStream: Boolean = false,
    val isPopupChannel: Boolean = false,
    val hasPlusMarking: Boolean = false,
    val isOnDemandChannel: Boolean = epgProgram != null && epgProgram !is EpgEntry,
    var isFavourite: Boolean = false
) : Parcelable
