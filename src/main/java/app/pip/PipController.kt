/*
 * Controls picture-in-picture for one activity: configure binds it, then callers feed video size,
 * source rect and actions, request entry or exit, and observe pipModeFlow.
 */
package app.pip

import android.app.RemoteAction
import android.graphics.Rect
import androidx.fragment.app.Fragment
import de.ixviren.player.core.models.VideoSize
import app.tracking.events.EventTracker
import featureflags.FeatureFlags
import androidx.activity.ComponentActivity
import kotlinx.coroutines.flow.StateFlow

interface PipController {
    fun exitPip()
    fun Fragment.observeLifecycle()
    fun setPipAvailable(exist: Boolean)
    fun updateVideoSize(videoSize: VideoSize)
    fun enterPipMode(stayInApp: Boolean = true): Boolean
    fun isPipAvailable(): Boolean
    fun reopenActivity()
    /**
     * In PipControllerImpl this holds whether entering PiP is currently possible, not whether PiP
     * is active.
     */
    val pipModeFlow: StateFlow<Boolean>
    fun ComponentActivity.configure(featureFlags: FeatureFlags, eventCollector: EventTracker)
    fun setPipAllowed(allowed: Boolean)
    fun setPipSourceRect(pipSourceRect: Rect)
    fun setPipActions(remoteActions: List<RemoteAction>)
}
