/*
 * Serializable settings that override ad loading for one roll type: ad count, break length and
 * start offset.
 */
package de.ixviren.player.core.js.init

import androidx.annotation.Keep
import de.ixviren.player.core.models.js.AdRollName
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class AdLoadOverrideConfig(
    val breakType: AdRollName,
    val desiredAdCount: Int,
    val desiredBreakDurationInSec: Int,
    val startTimeOffsetInSec: Int,
)
