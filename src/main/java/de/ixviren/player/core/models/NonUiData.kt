/*
 * Holds the duration in seconds with rewind, forward, livestream and picture-in-picture flags;
 * only the duration has no default.
 */
package de.ixviren.player.core.models

data class NonUiData(
    val durationInSeconds: Float,
    val isRewindEnabled: Boolean = true,
    val isForwardEnabled: Boolean = true,
    val isLivestream: Boolean = false,
    val isInPipMode: Boolean = false,
)
