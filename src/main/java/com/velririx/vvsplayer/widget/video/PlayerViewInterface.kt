package com.velririx.vvsplayer.widget.video

import androidx.annotation.Keep
import com.velririx.vvsplayer.widget.control.ControlsInterface

/**
 * The view a player draws into: the (mandatory) surface container and the (optional) controls.
 */
@Keep
interface PlayerViewInterface {
    val surfaceContainerView: SurfaceContainerViewInterface

    val controlsView: ControlsInterface?

    fun setControlsEnabled(isEnabled: Boolean)
}
