package player.engine

import android.view.View
import app.player.tracking.PlayerUiListener

/**
 * Stand-in for the ad SDK's view measurement session (ad/measurement's OmSessionManager is of another
 * version and out; the measurement SDK is not rebuilt): it is told of the player's views and measures
 * nothing.
 */
object NoAdViewMeasurement : PlayerUiListener {
    override fun onReady() = Unit
    override fun onFullScreenChanged(isFullScreen: Boolean) = Unit
    override fun onViewAttached(view: View) = Unit
    override fun onViewDetached(view: View?) = Unit
    override fun onViewRemoved(view: View) = Unit
}
