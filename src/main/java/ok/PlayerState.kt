/*
 * Player position, live, mute and volume settings as vals, each defaulted: muted false,
 * playerVolume 1.0f, the rest null.
 */
package ok

import java.util.Date

data class PlayerState(
        val position: Long? = null,
        val absolutePosition: Date? = null,
        val live: Boolean? = null,
        val muted: Boolean = false,
        val playerVolume: Float? = 1.0f,
        val resetMuteOnVolumeChange: Boolean? = null,
        val skipAdsBeforeSeekPosition: Boolean? = null
)
