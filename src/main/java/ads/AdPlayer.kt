/*
 * Declares the contract for an ad player, split into configuration and lifecycle calls. Most
 * configuration calls, and initialize, attachView, loadAd and copy, return an AdPlayer so calls
 * can be chained. The state queries return Booleans. loadAd suspends, so it must be called from a
 * coroutine.
 */
package ads

import android.view.View

interface AdPlayer {
    /**
     * Configuration Methods
     */
    fun attachSurface(view: View): AdPlayer
    fun setVolume(volume: Float): AdPlayer
    fun unmute(): AdPlayer
    fun setAdType(adType: String?): AdPlayer
    fun setDuration(duration: Float?)
    fun close()
    fun withVendor(vendorKey: String?, url: String?, params: String?): AdPlayer
    fun withDefaults(): AdPlayer

    /**
     * Lifecycle Methods
     */
    fun initialize(): AdPlayer
    fun isStarted(): Boolean
    fun start()
    fun isPaused(): Boolean
    fun isMuted(): Boolean
    fun pause()
    fun resume()
    fun reset()
    fun attachView(view: View): AdPlayer
    suspend fun loadAd(adView: View): AdPlayer
    fun stop()
    fun release()
    fun finish()
    fun skip()
    fun skipAd()
    fun prepare()
    fun copy(): AdPlayer
}
