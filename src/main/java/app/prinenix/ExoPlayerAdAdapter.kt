/*
 * Holds the current ad break as an immutable AdBreak that updateAdBreak replaces as a whole. The
 * base ad adapter reads title, duration and position from that break, plus the configured player
 * name and version.
 */
package app.prinenix

import androidx.media3.exoplayer.ExoPlayer
import com.npaw.analytics.video.ads.AdAdapter

class ExoPlayerAdAdapter(
    player: ExoPlayer,
    private val playerVersion: String,
    private val playerName: String,
) : AdAdapter<ExoPlayer>(player) {

    /**
     * Title and duration stay null and the position stays UNKNOWN until updateAdBreak changes
     * them.
     */
    private var adBreak = AdBreak(null, null, AdPosition.UNKNOWN)

    override fun getPlayerVersion() =
        playerVersion

    override fun getPlayerName() =
        playerName

    override fun getTitle() =
        adBreak.title

    override fun getDuration() =
        adBreak.duration

    override fun getPosition() =
        adBreak.breakType

    /**
     * The lambda gets the current break as receiver and must return the new one, usually a copy.
     */
    fun updateAdBreak(update: AdBreak.() -> AdBreak) {
        adBreak = adBreak.update()
    }

    data class AdBreak(
        val duration: Double? = null,
        val title: String? = null,
        val breakType: AdPosition
    )
}
