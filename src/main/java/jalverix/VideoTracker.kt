package jalverix

import com.velririx.vvsplayer.player_api.PlayerApiInterface
import com.velririx.vvsplayer.player_api.d_2
import trackingstate.JsonBuilder2

/**
 * This is the interface for the Tracker Engine
 */
interface VideoTracker {
    /**
     * Passes [out] to the tracker, which stores its state in it
     */
    fun updateMetadata(out: JsonBuilder2)

    /**
     * Mode and connection type are free-form strings. The interface fixes no allowed values.
     */
    fun setVideoMode(videoMode: String)

    fun setConnectionType(connectionType: String)

    fun setVolume(volume: Int)

    /**
     * No player reference is passed, so implementations act only on their own tracking state.
     */
    fun onPlaybackStopped()

    fun onExitFullscreen()

    /**
     * Takes no player. Listeners stay registered until detachPlayer is called with the attached
     * player.
     */
    fun onPlayerDestroy()

    fun onEnterFullscreen()

    /**
     * Purpose of the Function is to remove all Listener and Implementations from the player, that are used by the tracking
     * Listener List:
     * - ContentPlayerListener
     * - AdEventListener
     * - LifecycleListener
     * - EntitlementListener
     * @param playerApiInterface : PlayerApiInterface, needs to be the same that is attached by attachPlayer into the Tracker
     */
    fun detachPlayer(playerApiInterface: PlayerApiInterface)

    /**
     * Purpose of the Function is to add all Listener and Implementations to the player, that are necessary by the tracking
     * Listener List:
     * - ContentPlayerListener
     * - AdEventListener
     * - LifecycleListener
     * - EntitlementListener
     * @param playerApiInterface : PlayerApiInterface, needs to be the Player that is given to the tracker
     */
    fun attachPlayer(
        playerApiInterface: PlayerApiInterface,
        externalEntitlementListener: d_2?,
    )
}
