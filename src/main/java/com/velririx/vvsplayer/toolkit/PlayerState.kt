/*
 * Position in milliseconds and dropped-frame count passed to player-state callbacks.
 */
package com.velririx.vvsplayer.toolkit

data class PlayerState(
    val playbackPositionInMillis: Long,
    val numOfDroppedFrames: Int
)
