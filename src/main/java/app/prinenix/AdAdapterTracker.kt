/*
 * Forwards each AdTracker call to the matching fire method on one ExoPlayerAdAdapter. Ad break
 * metadata (title, duration, position) is not sent as an event. It is written into the adapter's
 * AdBreak through updateAdBreak, and each update copies the current break. Fields set by earlier
 * calls therefore survive later ones.
 */
package app.prinenix

import com.npaw.analytics.video.ads.AdAdapter
import npaw.analytics.AdPosition

/**
 * Reports ad events using [ExoPlayerAdAdapter]
 *
 */
class AdAdapterTracker(private val adapter: ExoPlayerAdAdapter) :
    AdTracker {

    override fun pause() {
        adapter.firePause()
    }

    override fun stop() {
        adapter.fireStop()
    }

    override fun join() {
        adapter.fireJoin()
    }

    override fun resume() {
        adapter.fireResume()
    }

    override fun setAdBreakInfo(title: String, duration: Double) {
        // Replaces only duration and title, so a position set earlier by setAdType is kept.
        adapter.updateAdBreak { withDurationAndTitle(duration, title) }
    }

    override fun adBreakStart() {
        adapter.fireAdBreakStart()
    }

    override fun adBreakStop() {
        adapter.fireAdBreakStop()
    }

    override fun adInit() {
        adapter.fireAdInit()
    }

    override fun reportQuartile(quartile: Int) {
        adapter.fireQuartile(quartile)
    }

    override fun reportError(code: String, message: String) {
        adapter.fireError(code, message)
    }

    override fun skip() {
        adapter.fireSkip()
    }

    override fun adStart() {
        adapter.fireStart()
    }

    override fun setAdType(adType: AdPosition) {
        // The when is an expression, so it must cover every npaw.analytics AdPosition constant.
        // Each constant maps to the AdAdapter position of the same meaning, for example PRE_ROLL
        // becomes PRE.
        val position = when(adType) {
            AdPosition.MID_ROLL -> AdAdapter.AdPosition.MID
            AdPosition.POST_ROLL -> AdAdapter.AdPosition.POST
            AdPosition.PRE_ROLL -> AdAdapter.AdPosition.PRE
            AdPosition.UNKNOWN  -> AdAdapter.AdPosition.UNKNOWN
        }
        adapter.updateAdBreak { withPosition(position) }
    }

    /**
     * copy keeps the existing duration and title and changes only the break type.
     */
    private fun ExoPlayerAdAdapter.AdBreak.withPosition(position: AdAdapter.AdPosition) = copy(
        breakType = position
    )

    private fun ExoPlayerAdAdapter.AdBreak.withDurationAndTitle(duration: Double, title: String) = copy(
        duration = duration,
        title = title
    )
}
