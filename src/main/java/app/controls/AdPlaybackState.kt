package app.controls

/**
 * The controls' state under the name the controls UI reads it by.
 */
typealias AdPlaybackState = ControlsState
