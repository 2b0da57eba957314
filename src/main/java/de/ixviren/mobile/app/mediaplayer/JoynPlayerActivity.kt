/*
 * Hosts the player's navigation graph and forwards every picture-in-picture call to a
 * PipControllerImpl it owns. onCreate inflates the layout and sets the graph with the intent
 * extras. Only if that succeeds does it configure the delegate and call initializeWebView on the
 * injected CmpController. If setup throws, it reports the error, drops the intent and finishes
 * itself. Leaving the app or a system picture-in-picture request enters picture-in-picture mode,
 * and back calls exitPip when it is available.
 */
package de.ixviren.mobile.app.mediaplayer

import android.app.RemoteAction
import android.graphics.Rect
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.PlayerActivityBinding
import de.ixviren.mobile.cmp.CmpController
import de.ixviren.player.core.models.VideoSize
import de.renmezo.prirodor.R
import androidx.activity.ComponentActivity
import featureflags.FeatureFlags
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import app.nonfatal.ErrorReportRegistry
import app.nonfatal.NonFatalReport
import app.pip.PipController
import app.pip.PipControllerImpl
import app.tracking.events.EventTracker

@AndroidEntryPoint
class JoynPlayerActivity : InjectableActivity(), PipController {

    @Inject
    lateinit var featureFlags: FeatureFlags

    @Inject
    lateinit var eventCollector: EventTracker

    @Inject
    lateinit var cmpHandler: CmpController

    /**
     * Owns the picture-in-picture state; each PipController member of this class hands its call
     * straight to this instance.
     */
    private val playerDelegate = PipControllerImpl()

    /**
     * Lazy so the lookup runs only after setContentView has added nav_host_container; an earlier
     * access would find no fragment, and the cast of null would throw.
     */
    private val navController: NavController by lazy {
        (supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController
    }

    override val pipModeFlow: StateFlow<Boolean>
        get() = playerDelegate.pipModeFlow

    override fun setPipSourceRect(pipSourceRect: Rect) {
        playerDelegate.setPipSourceRect(pipSourceRect)
    }

    override fun setPipActions(remoteActions: List<RemoteAction>) {
        playerDelegate.setPipActions(remoteActions)
    }

    override fun setPipAllowed(allowed: Boolean) {
        playerDelegate.setPipAllowed(allowed)
    }

    override fun updateVideoSize(videoSize: VideoSize) {
        playerDelegate.updateVideoSize(videoSize)
    }

    override fun isPipAvailable() = playerDelegate.isPipAvailable()

    override fun setPipAvailable(exist: Boolean) {
        playerDelegate.setPipAvailable(exist)
    }

    override fun enterPipMode(stayInApp: Boolean) = playerDelegate.enterPipMode(stayInApp)

    override fun exitPip() {
        playerDelegate.exitPip()
    }

    override fun reopenActivity() {
        playerDelegate.reopenActivity()
    }

    /**
     * Takes the same path as onUserLeaveHint, with stayInApp false, and returns the delegate's
     * result to the system.
     */
    override fun onPictureInPictureRequested() = enterPipMode(stayInApp = false)

    override fun onUserLeaveHint() {
        super.onUserLeaveHint()
        enterPipMode(stayInApp = false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Everything that bad extras can break runs inside runCatching, including super.onCreate
        // and setGraph, which passes intent.extras as the graph's start arguments.
        runCatching {
            super.onCreate(savedInstanceState)

            val binding = PlayerActivityBinding.inflate(layoutInflater)
            setContentView(binding.root)

            navController.setGraph(R.navigation.joyn_player_graph, intent.extras)
        }
            .onSuccess {
                // Runs only after setup succeeded, so an activity that is being finished never
                // gets the delegate configured or the web view initialized.
                configure(featureFlags, eventCollector)
                cmpHandler.initializeWebView()
            }
            .onFailure { error ->
                ErrorReportRegistry.report(MissingOrBadParcelableError(error))
                // Drop the intent whose extras could not be used
                intent = null
                // finish is guarded too, so its failure is also reported rather than escaping
                // onCreate.
                runCatching {
                    finish()
                }
                    .onSuccess {
                        // A successful forced finish is still reported, with the original setup
                        // error attached as its cause.
                        ErrorReportRegistry.report(ActivityLogError("Activity ${hashCode()} finished successfully", error))
                    }
                    .onFailure {
                        // This secondary failure goes through reportNonFatal rather than report.
                        ErrorReportRegistry.reportNonFatal(ActivityLogError("Force finishing activity ${hashCode()} threw an error", it))
                    }
            }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Default back handling always runs first; exitPip is skipped when picture-in-picture is
        // not available.
        if (!isPipAvailable()) {
            return
        }
        exitPip()
    }

    /**
     * with(playerDelegate) brings the delegate's member extensions into scope, so this call
     * resolves to the delegate's implementation on the same receiver instead of recursing into
     * this override.
     */
    override fun ComponentActivity.configure(featureFlags: FeatureFlags, eventCollector: EventTracker) {
        with(playerDelegate) {
            this@configure.configure(featureFlags, eventCollector)
        }
    }

    override fun Fragment.observeLifecycle() {
        with(playerDelegate) {
            this@observeLifecycle.observeLifecycle()
        }
    }

    private class ActivityLogError(message: String, cause: Throwable) :
        NonFatalReport.ImportantReport(message, cause)

    /**
     * Being a data class, two reports are equal when their causes are equal.
     */
    private data class MissingOrBadParcelableError(override val cause: Throwable) :
        NonFatalReport.ImportantReport(cause)
}
