package ads.player

import app.model.LoadState
import app.model.PlayerChange
import app.model.PlayerEvent2

/**
 * Callbacks for one ad's lifecycle: start, completion or error.
 */
interface AdEventListener {
    /**
     * Called when the ad starts playing.
     */
    fun onAdStarted(event: PlayerChange)

    /**
     * Called when the ad event has completed.
     * @param event The final ad event which ends the ad.
     */
    fun onAdCompleted(event: PlayerEvent2)

    /**
     * Called when the ad event has errored.
     */
    fun onAdError(event: LoadState)
}
