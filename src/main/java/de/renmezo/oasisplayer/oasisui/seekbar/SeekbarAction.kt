package de.renmezo.oasisplayer.oasisui.seekbar

/**
 * What the user does with the seek bar.
 */
sealed interface SeekbarAction {
    /** A drag of the seek head began or moved, at [positionMillis]. */
    data class SeekStart(val positionMillis: Long) : SeekbarAction
    object SeekEnd : SeekbarAction
    object SeekCancel : SeekbarAction
    object ForwardStart : SeekbarAction
    object ForwardStop : SeekbarAction
    object RewindStart : SeekbarAction
    object RewindStop : SeekbarAction
    /** Moves playback by [offset] milliseconds. */
    data class SeekBy(val offset: Long) : SeekbarAction
}
