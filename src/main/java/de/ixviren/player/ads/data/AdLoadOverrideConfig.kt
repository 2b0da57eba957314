/*
 * Overrides ad loading for one break type with an ad count, break duration and start offset in
 * seconds.
 */
package de.ixviren.player.ads.data

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class AdLoadOverrideConfig(
    val breakType: AdBreakType,
    val desiredAdCount: Int,
    val desiredBreakDurationInSec: Int,
    val startTimeOffsetInSec: Int,
)
