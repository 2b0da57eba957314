/*
 * A serializable record of the last chosen channel, with optional IDs and two flags that default
 * to false.
 */
package de.ixviren.mobile.channels

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class LastSelectedChannel(
    val channelId: Int?,
    val isOnDemandChannel: Boolean,
    val odcAssetId: String?,
    val navigateToLiveTv: Boolean = false,
    val regWallErrorNotified: Boolean = false
)
