/*
 * Groups the values for showing an ad; only remainingTime is required, and the rest default to
 * false or null.
 */
package de.ixviren.player.core.models

data class AdUiData(
    val remainingTime: String,
    val isLivestream: Boolean = false,
    val isInPipMode: Boolean = false,
    val whyThisAdIcon: WhyThisAdIcon? = null
)
