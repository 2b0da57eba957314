/*
 * Publishes picture-in-picture parameters as a state flow, and passes PiP input and commands to
 * the actions handler only while PiP is usable. Remote actions from the handler become params
 * through the params builder. Each build, input and command rechecks the configuration flag, the
 * OS version, the PiP system feature and the PiP app-op.
 */
package pip

import android.app.AppOpsManager
import android.app.RemoteAction
import android.content.Context
import android.content.pm.PackageManager
import android.os.Process
import app.logging.loggerDelegate
import device2.DeviceBuild
import device2.isAtLeastO
import device2.isAtLeastQ
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import playback2.PipParams
import playback2.PlaybackConfiguration
import playback3.PlaybackInputData
import player.pip.PipCommand

internal class AndroidPipController(
    private val context: Context,
    private val configuration: PlaybackConfiguration,
    private val deviceBuild: DeviceBuild,
    private val scope: CoroutineScope,
    private val buttonController: PipActionsHandler,
    private val pipBuilder: PipParamsBuilder,
) : PipController {

    /**
     * The manager is resolved on first use. A failed cast yields null, which makes the PiP check
     * fail.
     */
    private val appOpsLazy = lazy { createAppOpsManager() }
    private val appOpsManager: AppOpsManager? by appOpsLazy

    private val logger by loggerDelegate()

    private fun createAppOpsManager(): AppOpsManager? {
        return context.getSystemService(Context.APP_OPS_SERVICE) as? AppOpsManager
    }

    /**
     * The initial value is built during construction, so the PiP checks first run then. Because of
     * Lazily, the mapping starts with the first collector and keeps running in the scope.
     */
    override val state: StateFlow<PipParams?> = buttonController.remoteActions.map { actions ->
        logger.w { "received remote actions : $actions" }
        buildPipParams(actions)
    }.stateIn(scope, SharingStarted.Lazily, buildPipParams(emptyList()))

    /**
     * Returns null when PiP is disabled or the builder returns no builder, as the default builder
     * does below O.
     */
    private fun buildPipParams(remoteActions: List<RemoteAction>): PipParams? {
        if (!isPipEnabled()) return null
        return pipBuilder.withActions(remoteActions).build()?.let(::PipParams)
    }

    private fun isPipSupported(): Boolean {
        return deviceBuild.isAtLeastO &&
                context.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) &&
                isPipAllowed()
    }

    /**
     * Q and later use unsafeCheckOpNoThrow, because checkOpNoThrow is deprecated there. A null
     * manager compares null with MODE_ALLOWED, which gives false.
     */
    private fun isPipAllowed(): Boolean {
        return when {
            deviceBuild.isAtLeastQ -> appOpsManager?.unsafeCheckOpNoThrow(
                AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                Process.myUid(),
                context.packageName,
            ) == AppOpsManager.MODE_ALLOWED

            deviceBuild.isAtLeastO -> appOpsManager?.checkOpNoThrow(
                AppOpsManager.OPSTR_PICTURE_IN_PICTURE,
                Process.myUid(),
                context.packageName,
            ) == AppOpsManager.MODE_ALLOWED

            else -> false
        }
    }

    private fun isPipEnabled(): Boolean =
        configuration.canEnablePipMode() && isPipSupported()

    override fun sendInput(input: PlaybackInputData) {
        if (!isPipEnabled()) return
        buttonController.applyPipInput(input)
    }

    override fun sendCommand(input: PipCommand) {
        if (!isPipEnabled()) return
        buttonController.applyPipOverlay(input)
    }
}
