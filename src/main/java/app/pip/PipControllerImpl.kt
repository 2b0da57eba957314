package app.pip

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.AppOpsManager
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.os.Process
import android.util.Rational
import androidx.core.app.PictureInPictureModeChangedInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.pool2.PipStateConsumer
import flags.FeatureFlag
import de.ixviren.player.core.models.VideoSize
import de.ixviren.player.core.models.aspectRatio
import de.ixviren.player.core.models.isEmpty
import androidx.activity.ComponentActivity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlin.math.roundToInt
import features.FeatureFlags
import app.tracking.events.EventTracker

/**
 * Lint's API-level checks are silenced for the class; platform PIP calls sit behind explicit
 * SDK_INT checks instead.
 */
@SuppressLint("NewApi")
class PipControllerImpl : PipController {
    private companion object {
        /**
         * Requested window ratio when updateVideoSize has not accepted a video size yet.
         */
        private val DEFAULT_ASPECT_RATIO = Rational(16, 9)

        /**
         * Adjust [rect] to be in given aspect ratio by reducing its width/height.
         */
        private fun cropToAspectRatio(rect: Rect, ratio: Float?): Rect {
            if (ratio == null || ratio == 0.0f) {
                return rect
            }
            // Example: 1920x1080 with ratio 4/3 gives rectRatio 1.78, so dX = (1920 - 1440) / 2 =
            // 240 and the width becomes 1440. A zero height makes rectRatio Infinity or NaN, and
            // the NaN case rounds to 0.
            val rectRatio = rect.width() / rect.height().toFloat()
            if (rectRatio == ratio) {
                return rect
            }
            return if (rectRatio < ratio) {
                // Shrink height: (rect.height * rectRatio / ratio)
                val dY = roundToInt((rect.height() - rect.height() * rectRatio / ratio) / 2)
                // Mutates and returns the passed rect itself.
                rect.apply { set(left, top + dY, right, bottom - dY) }
            } else {
                // Shrink width: (rect.width * ratio / rectRatio)
                val dX = roundToInt((rect.width() - rect.width() * ratio / rectRatio) / 2)
                rect.apply { set(left + dX, top, right - dX, bottom) }
            }
        }

        /**
         * Returns 0 if [f] cannot be rounded, e.g. if it is NaN.
         */
        private fun roundToInt(f: Float): Int {
            // Float.roundToInt throws for NaN; a degenerate rect then yields no offset.
            return runCatching { f.roundToInt() }.getOrElse { 0 }
        }
    }

    /**
     * Set by configure and cleared on destroy; while null, public methods do nothing or return false.
     */
    private var activity: ComponentActivity? = null
    private var featureFlags: FeatureFlags? = null
    private var eventCollector: EventTracker? = null
    private var pipEntered = false
    private var pipSourceRect: Rect? = null
    private var aspectRatio: Rational? = null

    /**
     * Set to true if PIP mode was entered while leaving the app.
     */
    private var exitedViaPip = false

    /**
     * Set once by exitPip and never reset, so canEnterPip stays false afterwards.
     */
    private var exiting = false

    /** Indicates whether entering PIP failed. */
    private var pipFailed = false

    /**
     * Only stored and reported back; canEnterPip does not read it.
     */
    private var pipAvailable = false

    private val mutablePipRect = MutableStateFlow<Rect?>(null)
    private val pipRect = mutablePipRect.asStateFlow()

    /**
     * Holds canEnterPip's result, not the current mode: it is false while the activity is in PIP.
     */
    private val mutableIsInPip = MutableStateFlow(false)
    private val isInPipFlow = mutableIsInPip.asStateFlow()

    private var pipAllowed = true
    /**
     * One shared builder keeps actions, ratio and source hint across calls. It is first used only
     * behind an O check.
     */
    @get:JvmName("lazyPipParamsBuilder")
    private val pipParamsBuilder by lazy { createPipParamsBuilder() }
    /**
     * The same instance is added in configure and removed on destroy.
     */
    private val pipModeListener = PipStateConsumer(::onPipStateChanged)

    /**
     * On activity destroy, restores the parent task in recents and drops the references held by
     * the controller.
     */
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            findParentTask()?.setExcludeFromRecents(false)
            activity?.lifecycle?.removeObserver(this)
            activity?.removeOnPictureInPictureModeChangedListener(pipModeListener)
            activity = null
            featureFlags = null
            eventCollector = null
        }
    }

    private val activityObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
        }

        override fun onResume(owner: LifecycleOwner) {
            // PIP mode or pipAllowed may have changed while paused.
            mutableIsInPip.value = canEnterPip()
        }
    }

    /**
     * Checks whether entering PIP is currently possible.
     * This requires at least Android O, the enabled PIP feature and an attached activity on a device supporting PIP.
     * Not available if the activity is already in PIP mode or
     * PIP is not allowed or
     * the controller is exiting or
     * switching to PIP mode failed in a trial earlier
     */
    private fun canEnterPip(): Boolean {
        // Before configure, featureFlags is null and this returns false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !isPipFeatureEnabled()) {
            return false
        }

        activity?.let { activityValue ->
            if (!activityValue.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)
                || activityValue.isInPictureInPictureMode
                || !pipAllowed
                || exiting
                || pipFailed
            ) {
                return false
            }
        } ?: return false

        return true
    }

    /**
     * Spans from the origin to the decor view's right and bottom edges; null if there is no window
     * yet.
     */
    private fun getDecorViewRect(): Rect? {
        return activity?.window?.decorView?.let { view ->
            Rect(0, 0, view.right, view.bottom)
        }
    }

    private fun getActivityManager(): ActivityManager? = (activity?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)

    /**
     * Null without a parent intent or a task whose base activity matches its component.
     */
    private fun findParentTask(): ActivityManager.AppTask? {
        val parentIntent = activity?.parentActivityIntent ?: return null

        return getActivityManager()?.appTasks?.firstOrNull { task ->
            task.taskInfo.baseActivity == parentIntent.component
        }
    }

    private fun getPipParamsBuilder(): PictureInPictureParams.Builder {
        return pipParamsBuilder
    }

    private fun isPipFeatureEnabled(): Boolean {
        return featureFlags?.isEnabled(FeatureFlag.ENABLE_PIP_MODE) == true
    }

    /**
     * Checks whether entering PIP is allowed in principle.
     */
    private fun hasPipAppOp(): Boolean {
        val context = activity ?: return false

        // Any mode other than MODE_ALLOWED counts as denied. So do a missing service and versions
        // below O.
        val appOpsManager = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                appOpsManager?.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(), context.packageName)?.let { mode ->
                    return mode == AppOpsManager.MODE_ALLOWED
                }
            } else {
                appOpsManager?.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, Process.myUid(), context.packageName)?.let { mode ->
                    return mode == AppOpsManager.MODE_ALLOWED
                }
            }
        }

        return false
    }

    private fun onPipStateChanged(pipState: PictureInPictureModeChangedInfo) {
        if (pipState.isInPictureInPictureMode) {
            // enter PIP mode
            findParentTask()?.setExcludeFromRecents(false)
            pipEntered = true

            // Track the enter event here only if PIP mode was entered while leaving the app.
            if (exitedViaPip) {
                PipAnalytics.track(PipEvent.PipPlayerEntered(trigger = PipTrigger.APP_BACKGROUND), eventCollector)
            }
        } else { // Leave PIP mode
            (activity)?.run {
                findParentTask()?.setExcludeFromRecents(true)
                // Leaving PIP while STARTED means the window was expanded to full screen.
                // Otherwise the PIP window was closed and the activity is finished.
                val alive = lifecycle.currentState >= Lifecycle.State.STARTED

                // Exit is tracked on every leave, whichever way it happened.
                PipAnalytics.track(PipEvent.PipPlayerExit, eventCollector)

                if (alive) {
                    (this as? PipHost)?.onPipPrepare()
                    // Runs after onPipPrepare, so the host is called before the params are
                    // rebuilt.
                    updatePipParams()
                } else {
                    // Close the activity if it is no longer started when PIP mode is left.
                    finishAndRemoveTask()
                }
            }
            // Reset even when no activity is attached.
            pipEntered = false
        }

        mutableIsInPip.value = canEnterPip()
    }

    private fun createPipParamsBuilder(): PictureInPictureParams.Builder {
        return PipBuilderFactory.create().apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                setSeamlessResizeEnabled(true)
            }
        }
    }

    /**
     * offsetY shifts only the hint, not the rect published in mutablePipRect.
     */
    private fun updatePipParams(offsetY: Int = 0) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !isPipFeatureEnabled()) {
            return
        }

        (activity)?.let { activity ->
            // If no aspectRatio is available, take 16:9.
            val newAspectRatio = aspectRatio ?: DEFAULT_ASPECT_RATIO
            // Crops with the raw aspectRatio, not the fallback. A copy of the stored pipSourceRect
            // is cropped. Nothing is applied until a source rect exists.
            val cropRect = pipSourceRect?.let { rect -> cropToAspectRatio(Rect(rect), aspectRatio?.toFloat()) } ?: return

            mutablePipRect.value = cropRect

            getPipParamsBuilder().apply {
                setAspectRatio(newAspectRatio)
                setSourceRectHint(Rect(cropRect).apply { offset(0, offsetY) })
                // Outside PIP the builder only stores values; they apply at the next
                // enterPictureInPictureMode.
                if (activity.isInPictureInPictureMode) {
                    activity.setPictureInPictureParams(getPipParamsBuilder().build())
                }
            }
        }
    }

    private fun startIntentNewTask(intent: Intent) {
        (activity)?.let { v ->
            v.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
        }
    }

    /**
     * Re-entry is ignored. The parent is brought forward before this task is finished and removed.
     */
    override fun exitPip() {
        if (!exiting) {
            exiting = true
            activity?.let { activity ->
                if (pipEntered) {
                    PipAnalytics.track(PipEvent.PipPlayerExit, eventCollector)
                }
                activity.parentActivityIntent?.let(::startIntentNewTask)
                activity.finishAndRemoveTask()
            }
        }
    }

    override fun Fragment.observeLifecycle() {
        lifecycle.addObserver(activityObserver)
    }

    override fun setPipAvailable(exist: Boolean) {
        pipAvailable = exist
    }

    override fun updateVideoSize(videoSize: VideoSize) {
        // A size arriving before configure or while the flag is off is dropped, not kept for later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isPipFeatureEnabled()) {
            if (activity == null || videoSize.isEmpty()) {
                return
            }

            val ratio = videoSize.aspectRatio
            // Both bounds are exclusive. 2560x1080 (2.37) is accepted; 2400x1000 (2.4) is rejected
            // and the previous ratio stays.
            if (ratio <= 0.5f || ratio >= 2.39f) {
                // Ignore aspect ratios outside of the accepted range.
                return
            }

            aspectRatio = Rational(videoSize.width, videoSize.height)
            updatePipParams()
        }
    }

    /**
     * stayInApp true means a user request; false means entry while leaving the app.
     */
    override fun enterPipMode(stayInApp: Boolean): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !isPipFeatureEnabled()) {
            return false
        }
        val activity = (activity) ?: return false

        // Recomputed first, so a stale value cannot allow entry.
        mutableIsInPip.value = canEnterPip()

        return if (mutableIsInPip.value && hasPipAppOp()) {
            exitedViaPip = stayInApp.not()

            if (stayInApp) {
                // Only track the enter event if the user enters the PIP mode manually.
                PipAnalytics.track(PipEvent.PipPlayerEntered(trigger = PipTrigger.CLICK_ENTER_PIP), eventCollector)
            }

            // A throw sets pipFailed permanently, blocking later attempts. The parent intent
            // starts only if entry succeeded.
            activity.runCatching {
                enterPictureInPictureMode(getPipParamsBuilder().build()).also { entered ->
                    if (entered) {
                        activity.parentActivityIntent?.let(::startIntentNewTask)
                    }
                }
            }.onFailure {
                pipFailed = true
                mutableIsInPip.value = canEnterPip()
            }.getOrDefault(false)
        } else {
            false
        }
    }

    override fun isPipAvailable(): Boolean {
        return pipAvailable
    }

    /**
     * Bring player to foreground from PIP mode
     */
    override fun reopenActivity() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && isPipFeatureEnabled()) {
            activity?.let { activity ->
                if (activity.isInPictureInPictureMode) {
                    // Reorders the existing instance to the front through its own intent.
                    activity.startActivity(activity.intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT))
                }
            }
        }
    }

    override val pipModeFlow: StateFlow<Boolean>
        get() = isInPipFlow

    override fun setPipAllowed(allowed: Boolean) {
        pipAllowed = allowed
    }

    /**
     * If [pipSourceRect] is empty or null, we use the rect of the activity's decor-view.
     * Consider that [pipSourceRect] might not be cropped to the movie's aspect-ratio.
     */
    override fun setPipSourceRect(pipSourceRect: Rect) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !isPipFeatureEnabled()) {
            return
        }
        activity?.let { activity ->
            if (activity.isInPictureInPictureMode) return

            // An empty rect falls back to the whole decor view.
            val sourceRect = pipSourceRect.takeUnless(Rect::isEmpty) ?: getDecorViewRect() ?: return

            // Skips rebuilding params when the rect is unchanged.
            if (this.pipSourceRect != sourceRect) {
                this.pipSourceRect = sourceRect
                updatePipParams()
            }
        }
    }

    override fun setPipActions(remoteActions: List<RemoteAction>) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !isPipFeatureEnabled()) {
            return
        }

        activity?.let { activity ->
            // update the actions on the builder
            getPipParamsBuilder().setActions(remoteActions)

            // set the actions on the activity in case the video is currently shown in pip
            if (activity.isInPictureInPictureMode) {
                activity.setPictureInPictureParams(getPipParamsBuilder().build())
            }
        }
    }

    /**
     * featureFlags and activity must be set before canEnterPip reads them. The listener is
     * registered only if the flag is on at configure time.
     */
    override fun ComponentActivity.configure(featureFlags: FeatureFlags, eventCollector: EventTracker) {
        this@PipControllerImpl.featureFlags = featureFlags
        this@PipControllerImpl.eventCollector = eventCollector

        activity = this
        mutableIsInPip.value = canEnterPip()

        lifecycle.addObserver(lifecycleObserver)
        // The parent task stays hidden from recents until PIP is entered or this activity is
        // destroyed.
        findParentTask()?.setExcludeFromRecents(true)

        if (!isPipFeatureEnabled()) {
            return
        }
        addOnPictureInPictureModeChangedListener(pipModeListener)
    }
}
