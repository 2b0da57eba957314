package app.seekbar

import app.controls.ControlsStore
import de.renmezo.oasisplayer.oasisui.seekbar.SeekBarModel

/**
 * Model of the recommendations shown over the seek bar.
 */
internal class RecommendationsModel(
    private val controlsStore: ControlsStore,
    private val seekBarModel: SeekBarModel
)
