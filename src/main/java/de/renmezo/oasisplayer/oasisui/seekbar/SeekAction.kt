package de.renmezo.oasisplayer.oasisui.seekbar

/**
 * The remote's left/right keys on the VoD controls: rewind or fast-forward while held.
 */
sealed interface SeekAction {
    object RewindPressed : SeekAction
    object RewindReleased : SeekAction
    object ForwardPressed : SeekAction
    object ForwardReleased : SeekAction
}
