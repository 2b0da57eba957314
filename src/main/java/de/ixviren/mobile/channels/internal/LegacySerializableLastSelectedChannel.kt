package de.ixviren.mobile.channels.internal

import androidx.annotation.Keep
import channels.ChannelModel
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
     * A null channelId becomes the string "null" here, not a null id.
     */
    fun toDomainModel() = ChannelModel(
        id = channelId.toString(),
        isOnDemandChannel = isOnDemandChannel,
        odcVideoId = odcVideoId,
    )
}
