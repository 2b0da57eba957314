/*
 * Reports a general player failure as a minor non-fatal error, and takes its code and extra
 * metadata from the cause when that cause is a ToolkitError.
 */
package app.player2

import android.os.Build
import app.nonfatal.ErrorCoded
import app.nonfatal.NonFatalReport.MinorReport
import com.velririx.commons.error.ToolkitError
import com.velririx.commons.models.output.ContentInfo
import com.velririx.vvsplayer.toolkit.PlayerToolkit
import com.velririx.vvsplayer.toolkit.toDebugString

data class PlayerError(
    override val cause: Throwable,
    private val playerState: PlayerState,
    private val contentInfo: ContentInfo? = null,
    private val toolkitState: PlayerToolkit.InitState? = null
) : MinorReport(cause), ErrorCoded {

    /**
     * A cause that is not a ToolkitError, or a ToolkitError with a null code, yields the string
     * "null", because toString on null returns it.
     */
    override val errorCode: String
        get() = (cause as? ToolkitError)?.code.toString()

    /**
     * The map is rebuilt on every read. It is mutable so that ToolkitError details can be added
     * after the common keys, with "n/a" for a missing code and "empty" for a missing methods
     * trace.
     */
    override val metadata: Map<String, String> get() {
        val playbackConfig = playerState.playbackConfig
        return mutableMapOf(
            "vas_id" to (playbackConfig?.vasId?.toString() ?: ""),
            "player_lifecycle_id" to (contentInfo?.lifecycleId ?: ""),
            "playback_state" to playerState.playbackState.javaClass.simpleName,
            "connectivity" to playerState.connectivity.name,
            "device" to Build.DEVICE,
            "model" to Build.MODEL,
            "playback_position" to playerState.position.toString(),
            "playback_duration" to playerState.duration.toString(),
            "ad_playing" to playerState.hasPlayingAdBreak.toString(),
            "player_toolkit_state" to (toolkitState?.toDebugString() ?: ""),
        ).also { metadata ->
            (cause as? ToolkitError)?.let {
                metadata["player_error_code"] = it.code ?: "n/a"
                metadata["player_toolkit_method_strace"] = it.methodsTrace ?: "empty"
            }
        }
    }
}
