/*
 * Hosts the player's navigation graph and hands all picture-in-picture work to one PipDelegate,
 * which every PiP override forwards to. onCreate runs its whole setup inside runCatching. On
 * success it initializes the delegate with this activity, featureFlags and eventCollector. On
 * failure it reports the error, clears the intent and tries to finish through the delegate.
 * featureFlags and eventCollector are lateinit, so they must be assigned before the success path
 * reads them.
 */
package de.renmezo.playerpluggable.testapp.mediaplayer

import android.app.RemoteAction
import android.graphics.Rect
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import databinding.ActivityJoynPlayerBinding
import de.ixviren.player.core.models.VideoSize
import de.renmezo.playerpluggable.testapp.R
import events.EventCollector
import features.FeatureFlags
import kotlinx.coroutines.flow.StateFlow
import monitoring.DebugLog
import monitoring.ErrorReporter
import monitoring.TrackedError
import pip.PipDelegate
import pip.PipHandler

class JoynPlayerActivity : BasePlayerActivity(), PipHandler {

    /**
     * Returns whatever the delegate's tryEnterPip(false) reports, so the system gets the
     * delegate's answer.
     */
    override fun onPictureInPictureRequested(): Boolean {
        DebugLog.log("onPictureInPictureRequested() invoked (${hashCode()})")
        return tryEnterPip(false)
    }

    override fun observePipControlsVisibility(): StateFlow<Boolean> = playerPresenter.observePipControlsVisibility()

    /**
     * Created with the activity, so the delegate exists before any forwarded call. It only becomes
     * usable once initialize runs in bindFeatures.
     */
    private val playerPresenter = PipDelegate()

    override fun finishPlayer() = playerPresenter.finishPlayer()

    override fun setPipActions(remoteActions: List<RemoteAction>) = playerPresenter.setPipActions(remoteActions)

    /**
     * with() makes the delegate the dispatch receiver, so its own Fragment extension is called on
     * the same fragment receiver.
     */
    override fun Fragment.attachPipHandling() = with(playerPresenter) { this@attachPipHandling.attachPipHandling() }

    override fun setPipSourceRect(pipSourceRect: Rect) = playerPresenter.setPipSourceRect(pipSourceRect)

    override fun updatePipParams() = playerPresenter.updatePipParams()

    override fun setPipAllowed(allowed: Boolean) = playerPresenter.setPipAllowed(allowed)

    override fun onVideoSizeChanged(videoSize: VideoSize) = playerPresenter.onVideoSizeChanged(videoSize)

    override fun tryEnterPip(stayInApp: Boolean) = playerPresenter.tryEnterPip(stayInApp)

    /**
     * Leaving the app, for example with Home, attempts PiP. The result is ignored.
     */
    override fun onUserLeaveHint() {
        DebugLog.log("onUserLeaveHint() invoked (${hashCode()})")
        tryEnterPip(false)
    }

    /**
     * Lazy, so the fragment lookup waits until first use in onCreate, after setContentView has put
     * nav_host_fragment into the layout.
     */
    private val navController: NavController by lazy { findNavController() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate is inside runCatching too, so an exception from setup, such as unreadable
        // extras, becomes a Result instead of a crash.
        val result = runCatching {
            super.onCreate(savedInstanceState)

            DebugLog.log("JoynPlayerActivity ${hashCode()} created with intent: ${intent}, isInPipMode(${isInPictureInPictureMode}")

            ActivityJoynPlayerBinding.inflate(layoutInflater).also { setContentView(it.root) }

            // The intent extras become the arguments of the graph's start destination.
            navController.setGraph(R.navigation.nav_graph, this.intent.extras)
        }

        result.onSuccess { bindFeatures(featureFlags, eventCollector) }

        // Report the failure and force the player to finish
        result.onFailure { error ->
            DebugLog.log("JoynPlayerActivity ${this.hashCode()} will be finished because of an error!")
            ErrorReporter.logNonFatal(
                MissingOrBadParcelableError(
                    error
                )
            )

            DebugLog.log("Setting intent to null")
            // After this, code that reads intent gets null instead of the extras that just failed.
            this.intent = null

            // finishPlayer can throw as well. Success is reported as non-fatal together with the
            // original error, and failure is reported as an error carrying the finish exception.
            val forceFinish = runCatching {
                finishPlayer()
            }
            forceFinish.onSuccess {
                val msg = "Activity ${this.hashCode()} finished successfully"
                DebugLog.log(msg)
                ErrorReporter.logNonFatal(
                    MessageError(
                        msg,
                        error
                    )
                )
            }

            forceFinish.onFailure {
                val msg = "Force finishing activity ${this.hashCode()} threw an error"
                DebugLog.log(msg)
                ErrorReporter.logError(
                    MessageError(
                        msg,
                        it
                    )
                )
            }
        }
    }

    /**
     * The cast throws if nav_host_fragment is absent or is not a NavHostFragment.
     */
    private fun findNavController(): NavController =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    override fun onDestroy() {
        super.onDestroy()
        DebugLog.log("JoynPlayerActivity ${this.hashCode()} onDestroy()")
    }

    /**
     * The receiver is this activity, so the delegate is initialized with the host it serves.
     */
    override fun ComponentActivity.bindFeatures(
        featureFlags: FeatureFlags,
        eventCollector: EventCollector
    ) = playerPresenter.initialize(this, featureFlags, eventCollector)

    lateinit var featureFlags: FeatureFlags

    lateinit var eventCollector: EventCollector

    /**
     * Wraps the setup failure so it is reported as its own error type.
     */
    private data class MissingOrBadParcelableError(
        override val cause: Throwable
    ) : TrackedError.Custom(cause)

    private class MessageError(
        message: String,
        cause: Throwable
    ) : TrackedError.Custom(message, cause)
}
