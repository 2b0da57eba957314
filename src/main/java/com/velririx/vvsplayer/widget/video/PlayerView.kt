package com.velririx.vvsplayer.widget.video

import androidx.annotation.Keep

import com.velririx.vvsplayer.widget.control.ControlsInterface

/**
 * A player view.
 *
 * @param surfaceContainerView the (mandatory) view that will hold the video Surface.
 * @param controlsView the (optional) view which will hold the player controls.
 */
@Keep
class PlayerView @JvmOverloads constructor(
    override val surfaceContainerView: SurfaceContainerViewInterface,
    override val controlsView: ControlsInterface? = null
) : PlayerViewInterface {

    /**
     * Does nothing when no controls view was given, since controlsView is optional.
     */
    override fun setControlsEnabled(isEnabled: Boolean) {
        controlsView?.setControlsEnabled(isEnabled)
    }
}
