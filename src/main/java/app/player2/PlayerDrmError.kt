/*
 * Reports a DRM session failure as an important non-fatal error with a fixed error code. It
 * flattens the player state, content info, device build and media period fields into string
 * metadata.
 */
package app.player2

import android.os.Build
import app.nonfatal.ErrorCoded
import app.nonfatal.NonFatalReport.ImportantReport
import com.velririx.commons.models.output.ContentInfo
import yo.u_2

data class PlayerDrmError(
    override val cause: Throwable,
    private val playerState: PlayerState,
    private val windowIndex: Int?,
    private val mediaPeriodId: u_2.a_2?,
    private val contentInfo: ContentInfo?,
) : ImportantReport(cause), ErrorCoded {

    override val errorCode: String = "player_drm_session_manager_error"
    /**
     * Missing values show up in different ways: an absent vasId or lifecycleId gives "", a null
     * windowIndex or media period field gives "null" through toString, and a cause without a
     * message gives "n/a".
     */
    override fun getMetadata(): Map<String, String> {
        val playbackConfig = playerState.playbackConfig
        return mapOf(
            "vas_id" to (playbackConfig?.vasId?.toString() ?: ""),
            "player_lifecycle_id" to (contentInfo?.lifecycleId ?: ""),
            "playback_state" to playerState.playbackState.javaClass.simpleName,
            "connectivity" to playerState.connectivity.name,
            "device" to Build.DEVICE,
            "model" to Build.MODEL,
            "drm_window_index" to windowIndex.toString(),
            "ad_playing" to playerState.hasPlayingAdBreak.toString(),
            "drm_session_error" to (cause.message ?: "n/a"),
            "drm_media_period_id_uid" to (mediaPeriodId?.a).toString(),
            "drm_media_period_id_ad_group_index" to (mediaPeriodId?.b).toString(),
            "drm_media_period_id_window_sequence_num" to (mediaPeriodId?.d).toString(),
            "drm_media_period_id_next_ad_group_index" to (mediaPeriodId?.e).toString(),
        )
    }
}
