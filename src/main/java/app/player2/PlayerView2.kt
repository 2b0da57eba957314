/*
 * Wraps a caller-supplied surface container as a player view that offers no working controls. The
 * controls view is a stub whose listeners are all null and whose methods ignore their input, and
 * enabling controls on the view itself also does nothing.
 */
package app.player2

import com.velririx.vvsplayer.player.PlayerInfoProvider
import com.velririx.vvsplayer.player.PlayerInterface
import com.velririx.vvsplayer.player_api.LifecycleListener
import com.velririx.vvsplayer.widget.control.ControlsInterface
import com.velririx.vvsplayer.widget.video.PlayerViewInterface
import com.velririx.vvsplayer.widget.video.SurfaceContainerViewInterface

class PlayerView2(
    override val surfaceContainerView: SurfaceContainerViewInterface
) : PlayerViewInterface {

    override fun setControlsEnabled(isEnabled: Boolean) {
        // do nothing
    }

    /**
     * Created once per view, so the player always gets the same stub and never a seek, state or
     * lifecycle listener.
     */
    override val controlsView: ControlsInterface = ControlsStub()

    class ControlsStub : ControlsInterface {
        // With these left null, the player has no control listener to notify.
        override val onSeekListener: ControlsInterface.OnSeekListener? = null
        override val playerStateListener: PlayerInterface.PlayerStateListener? = null
        override val lifecycleListener: LifecycleListener? = null

        override fun requestResetControls() = Unit

        override fun setPlayerInfoProvider(provider: PlayerInfoProvider) {
            // do nothing
        }

        override fun setControlsEnabled(isEnabled: Boolean) {
            // do nothing
        }

        override fun switchModeToContent(isContent: Boolean) {
            // do nothing
        }


        override fun setControlsListener(listener: ControlsInterface.ControlsListener) {
            // do nothing
        }


    }
}
