/*
 * Contract for an analytics adapter bound to a player, covering setup, content and user metadata,
 * monitoring start, stop and reset, error reporting and teardown.
 */
package npaw.analytics

import app.prinenix.AdTracker

interface NpawPlayerAdapter {
    fun initialize()

    fun setPlaybackData(playbackData: NpawPlaybackData)

    fun setUserContext(userContext: NpawUserContext)

    fun startMonitoring()

    fun stopMonitoring()

    fun reportError(code: String, message: String, errorMetadata: String)

    fun resetMonitoring()

    /**
     * Nullable result, so callers must handle a missing AdTracker.
     */
    fun getSession(): AdTracker?

    fun destroy()
}
