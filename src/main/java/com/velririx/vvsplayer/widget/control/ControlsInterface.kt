package com.velririx.vvsplayer.widget.control

import androidx.annotation.Keep
import com.velririx.vvsplayer.player.PlayerInfoProvider
import com.velririx.vvsplayer.player.PlayerInterface
import com.velririx.vvsplayer.player_api.LifecycleListener

/**
 * A presentational control surface of the player (on-screen controls, remote keys): it sends the user's requests
 * to its [ControlsListener] and hears the player through the listeners it exposes.
 */
@Keep
interface ControlsInterface {

    /** Seeking as a control reports it: started, moved to a position, ended at a position. */
    @Keep
    interface OnSeekListener {
        fun onSeekStarted()

        fun onSeekProgress(progress: Long)

        fun onSeekEnded(progress: Long)
    }

    /** What the controls ask of the player. */
    @Keep
    interface ControlsListener : OnSeekListener {
        fun onPlayPauseClicked()

        fun onMuteUnmuteClicked()
    }

    val onSeekListener: OnSeekListener?

    val playerStateListener: PlayerInterface.PlayerStateListener?

    val lifecycleListener: LifecycleListener?

    fun setControlsListener(listener: ControlsListener)

    fun setPlayerInfoProvider(provider: PlayerInfoProvider)

    fun setControlsEnabled(isEnabled: Boolean)

    fun switchModeToContent(isContent: Boolean)

    fun requestResetControls()
}
