package app.ads

import app.controls.ControlsStore

/**
 * Model of the controls' action menu.
 */
class ActionMenuModel(private val controlsStore: ControlsStore)
