/*
 * Declares the contract for a measured ad session. The configuration methods (withAdView,
 * withVerificationScript, withRollType, withSkipping) and start, skipAd, setVolume and
 * addFriendlyObstruction return an AdSession, so calls can be chained. Playback notifications such
 * as pause, resume, mute and close return nothing.
 */
package ad.measurement2

import android.view.View
import ad.measurement2.ObstructionPurpose

interface AdSession {

    fun start(): AdSession

    fun complete()

    fun pause()

    fun resume()

    fun onPlayerStateChanged(playerState: PlayerState)

    fun skipAd(): AdSession

    fun skip()

    fun replay()

    fun setVolume(volume: Float): AdSession

    fun mute()

    fun unmute()

    fun collapse()

    fun expand()

    fun close()

    fun finish()

    /**
     * Callers that omit purpose and reason pass VIDEO_CONTROLS and null.
     */
    fun addFriendlyObstruction(
        view: View,
        purpose: ObstructionPurpose = ObstructionPurpose.VIDEO_CONTROLS,
        reason: String? = null
    ): AdSession

    fun isFinished(): Boolean

    fun withAdView(view: View): AdSession

    /**
     * Suspends, so it can only be called from a coroutine or another suspend function.
     */
    suspend fun registerAdView(adView: View): AdSession

    fun withVerificationScript(verificationScriptResource: VerificationScriptResource): AdSession

    fun withRollType(rollType: RollType): AdSession

    fun setDuration(duration: Float?)

    fun withSkipping(): AdSession

    val isSkipped: Boolean

}
