package app.tv

import app.controls.ControlsStore

/**
 * Model of the play/pause button.
 */
class PlayPauseViewModel(private val controlsStore: ControlsStore)
