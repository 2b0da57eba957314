/*
 * Holds a serializable record of the last selected channel and converts it into the domain
 * LastSelectedChannel.
 */
package de.ixviren.mobile.channels.internal

import androidx.annotation.Keep
import app.favorites2.LastSelectedChannel
import kotlinx.serialization.Serializable

@Keep
@Serializable
internal data class SerializableLastSelectedChannel(
    val channelId: String,
    val isOnDemandChannel: Boolean,
    val odcVideoId: String?,
    val isEventChannel: Boolean? = null
) {

    fun toDomainModel(): LastSelectedChannel {
        // isEventChannel defaults to null when it is absent from the input, and comparing it with
        // true maps null to false.
        return LastSelectedChannel(
            channelId = channelId,
            isOnDemandChannel = isOnDemandChannel,
            odcVideoId = odcVideoId,
            isEventChannel = isEventChannel == true
        )
    }
}
