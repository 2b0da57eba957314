/*
 * Immutable snapshot of what the seekbar shows: visibility, the progress, duration and buffer
 * positions, user seeking, ad markers and the title. Updates replace it through the data-class
 * copy.
 */
package app.seekbar

import seekbar.VideoTitleState

internal data class SeekbarState(
    val isVisible: Boolean = false,
    val progressMillis: Long = 0,
    val durationMillis: Long = 0,
    val bufferProgressMillis: Long = 0,
    val isUserSeeking: Boolean = false,
    val isUserSeekingByKey: Boolean = false,
    val seekHeadPositionMillis: Long = 0,
    val adRollMarkers: List<Int> = emptyList(),
    val videoTitleState: VideoTitleState = VideoTitleState()
)
