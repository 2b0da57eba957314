/*
 * Reads a stored last-selected-channel record, taking the video id from the "odcAssetId" key, and
 * converts it to the domain LastSelectedChannel.
 */
package de.ixviren.mobile.channels.internal

import androidx.annotation.Keep
import app.favorites2.LastSelectedChannel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class LegacySerializableLastSelectedChannel(
    val channelId: Int?,
    val isOnDemandChannel: Boolean,
    @SerialName("odcAssetId") val odcVideoId: String?,
) {
    /**
     * A null channelId becomes the string "null" here, since Int?.toString() returns that for
     * null.
     */
    fun toDomainModel() = LastSelectedChannel(
        channelId = channelId.toString(),
        isOnDemandChannel = isOnDemandChannel,
        odcVideoId = odcVideoId,
    )
}
