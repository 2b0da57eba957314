/*
 * Holds a parcelable brand record whose optional stream list drives quality selection and live
 * VasId lookup. Quality choice goes through containsStreamQuality and hasLiveHdEntitlement.
 * getLiveVasId then takes the id of the stream at the chosen quality. A null streams list yields
 * SD and a null VasId.
 */
package de.renmezo.pluggable.core.cover

import android.os.Parcelable
import androidx.annotation.Keep
import stream.findStreamByQuality
import app.teaser2.VasId
import de.renmezo.pluggable.core.apollo.StreamQuality
import app.model2.Stream
import app.model2.StreamMode
import app.model2.hasLiveHd
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CoverBrand(
    val id: String,
    val images: List<CoverImage>?,
    val title: String?,
    val hasVodContent: Boolean = false,
    val channelId: String,
    val liveAgofCode: String? = null,
    val vibrantColor: Int? = null,
    val darkVibrantColor: Int? = null,
    val streams: List<Stream>? = null,
    val path: String? = null,
    val gracenoteId: String? = null,
    val logoOpacity: Float? = null
) : Parcelable {
    fun containsStreamQuality(quality: StreamQuality): Boolean {
        return streams?.findStreamByQuality(quality) != null
    }

    /**
     * Returns SD when there is no HD stream. If the HD stream demands LIVE_HD, it returns HD only
     * when userEntitlements is non-null and hasLiveHd, so null entitlements give SD. Otherwise it
     * returns HD.
     */
    fun getBestQualityAvailable(userEntitlements: List<StreamMode>? = null): StreamQuality {
        if (!containsStreamQuality(StreamQuality.HD)) return StreamQuality.SD
        else if (hasLiveHdEntitlement()) {
            return if (userEntitlements != null && userEntitlements.hasLiveHd()) StreamQuality.HD else StreamQuality.SD
        }
        return StreamQuality.HD
    }

    /**
     * Passes no entitlements, so an HD stream requiring LIVE_HD resolves to SD here.
     */
    fun getLiveVasId(): VasId? {
        return liveVasIdWithQuality(getBestQualityAvailable())
    }

    fun hasLiveHdEntitlement(): Boolean {
        return streams?.let {
            it.findStreamByQuality(StreamQuality.HD)?.entitlements?.contains(StreamMode.LIVE_HD)
        } ?: false
    }

    fun liveVasIdWithQuality(quality: StreamQuality): VasId? {
        return streams?.let {
            return it.findStreamByQuality(quality)?.id?.let { vasId -> VasId.ofLive(vasId) }
        }
    }
}
