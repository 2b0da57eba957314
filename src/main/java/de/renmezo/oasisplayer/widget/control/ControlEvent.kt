package de.renmezo.oasisplayer.widget.control

/**
 * What the user does with the play/pause control.
 */
sealed interface ControlEvent {
    /** Play/pause was pressed: pause when playing, play otherwise. */
    object Toggle : ControlEvent
}
