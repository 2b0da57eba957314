/*
 * Declares the ad lifecycle and metadata calls used to report ad playback. AdAdapterTracker
 * implements them by forwarding to an ExoPlayerAdAdapter.
 */
package app.prinenix

import npaw.analytics.AdPosition

/**
 * Session allows to report playback events
 *
 */
interface AdTracker {

    fun pause()
    fun stop()
    fun join()
    fun resume()
    fun setAdBreakInfo(title: String, duration: Double)
    fun adBreakStart()
    fun adBreakStop()
    fun adInit()
    fun reportQuartile(quartile: Int)
    fun reportError(code: String, message: String)
    fun skip()
    fun adStart()
    fun setAdType(adType: AdPosition)

}
