package de.renmezo.oasisplayer.oasisui.vod

import app.controls.ControlsStore
import de.renmezo.oasisplayer.oasisui.seekbar.SeekBarModel

/**
 * Model of the on-demand jump controls.
 */
internal class JumpControlsViewModel(
    private val controlsStore: ControlsStore,
    private val seekBarModel: SeekBarModel
)
