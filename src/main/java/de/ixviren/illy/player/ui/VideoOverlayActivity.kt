/*
 * Hosts a video overlay inside a bottom sheet with a navigation host, and forwards
 * picture-in-picture, back-press, dragging and playback calls to a PictureInPictureDelegate held
 * in viewModel. onCreate must inflate the binding before anything touches bottomSheetBehavior,
 * because the lazy behavior reads binding.bottomSheet. The sheet's slide drives the status bar
 * scrim. Its dismissal refreshes the PiP offset and may finish the task. Each non-null
 * pipSourceRect from the delegate is fed back into the behavior by its height.
 */
package de.ixviren.illy.player.ui

import android.app.RemoteAction
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import androidx.activity.h_2
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import bottomsheet.doOnDismiss
import bottomsheet.doOnSlide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import coroutines.launchRepeating
import de.ixviren.illy.R
import de.ixviren.player.core.models.VideoSize
import display.DisplayInfo
import events.EventCollector
import flags.FeatureFlags
import io.VideoOverlayBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import pip.PictureInPictureDelegate
import pip.PictureInPictureHost

/**
 * Activity that displays the video overlay using a [BottomSheetBehavior].
 */
class VideoOverlayActivity : BaseVideoOverlayActivity(), VideoOverlayHost, PictureInPictureHost {

    private lateinit var binding: VideoOverlayBinding

    /**
     * Must be set by injection before onCreate reaches bindFeatures, otherwise reading this
     * lateinit field throws, and the same holds for eventCollector.
     */
    @Inject
    lateinit var featureFlags: FeatureFlags

    @Inject
    lateinit var eventCollector: EventCollector

    /**
     * Created with the activity, and nearly every host override below only forwards to it.
     */
    private val viewModel = PictureInPictureDelegate()

    private val bottomSheetBehavior: BottomSheetBehavior<*>
        get() = bottomSheetBehaviorLazy.value
    /**
     * Deferred so BottomSheetBehavior.from runs only after onCreate has set binding, and any
     * earlier first access throws because binding is lateinit.
     */
    private val bottomSheetBehaviorLazy =
        lazy { createBottomSheetBehavior() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VideoOverlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The graph's start arguments come from the launching intent's extras, which may be null.
        navHostController.setGraph(
            R.navigation.illy_graph_video_overlay,
            intent.extras,
        )
        // Runs after setContentView, since the behavior it creates looks up binding.bottomSheet.
        setUpBottomSheet()
        bindFeatures(featureFlags, eventCollector)
    }

    fun h_2.bindFeatures(featureFlags: FeatureFlags, eventCollector: EventCollector) {
        viewModel.bindFeatures(this, featureFlags, eventCollector)
    }

    override fun dismissOverlay() {
        viewModel.dismissOverlay()
    }

    override fun collapseSheet() {
        bottomSheetBehavior.Z0(BottomSheetBehavior.STATE_COLLAPSED)
    }

    override fun expandSheet() {
        bottomSheetBehavior.Z0(BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun onBackPressed() {
        // Falls back to the default back handling only when the delegate reports that it did not
        // consume the press.
        if (!handleBackPress(stayInApp = true)) {
            super.onBackPressed()
        }
    }

    override fun onPictureInPictureRequested(): Boolean {
        // Unlike onBackPressed, this passes stayInApp = false and returns the delegate's answer
        // directly.
        return handleBackPress(stayInApp = false)
    }

    override fun onUserLeaveHint() {
        // Leaving via the home button takes the same path as a PiP request, but the result is
        // ignored here.
        handleBackPress(stayInApp = false)
    }

    override fun handleBackPress(stayInApp: Boolean): Boolean {
        return viewModel.handleBackPress(stayInApp)
    }

    override fun setDraggable(allowed: Boolean) {
        viewModel.setDraggable(allowed)
    }

    fun setPipOffsetY(offsetY: Int) {
        viewModel.setPipOffsetY(offsetY)
    }

    override fun setPipSourceRect(pipSourceRect: Rect) {
        viewModel.setPipSourceRect(pipSourceRect)
    }

    val pipSourceRect: StateFlow<Rect?>
        get() = viewModel.pipSourceRect

    override val isInPipMode: StateFlow<Boolean>
        get() = viewModel.isInPipMode

    override fun resetState() {
        viewModel.resetState()
    }

    override fun setRemoteActions(remoteActions: List<RemoteAction>) {
        viewModel.setRemoteActions(remoteActions)
    }

    override fun Fragment.bindFragment() {
        with(viewModel) { this@bindFragment.bindFragment() }
    }

    override fun setVideoSize(videoSize: VideoSize) {
        viewModel.setVideoSize(videoSize)
    }

    override fun onPlaybackStopped() {
        viewModel.onPlaybackStopped()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Enabled only when not in landscape orientation.
        bottomSheetBehavior.M0(newConfig.orientation != Configuration.ORIENTATION_LANDSCAPE)
    }

    private fun setUpBottomSheet(): OneShotPreDrawListener {
        val behavior = bottomSheetBehavior
        collapseSheet()
        // Computed from DisplayInfo at startup, while later changes arrive through
        // onConfigurationChanged.
        behavior.M0(!DisplayInfo.isLandscapePhone(this))
        behavior.R0(false)
        behavior.U0(0)

        // With 0.5 passed to doOnDismiss, the PiP offset is refreshed first, and then the task is
        // finished without animation unless the delegate handles the back press.
        behavior.doOnDismiss(0.5f) {
            this.updatePeekHeight()
            if (!this.handleBackPress()) {
                this.finishWithoutAnimation()
            }
        }
        behavior.doOnSlide { slideOffset ->
            this.updateStatusBarScrim(slideOffset)
        }

        // Nulls are dropped so only a real rect reaches U0, and each one is passed by its height.
        val pipSourceRectFlow = pipSourceRect.filterNotNull()
        launchRepeating {
            pipSourceRectFlow.collect { rect ->
                bottomSheetBehavior.U0(rect.height())
            }
        }

        val root = binding.root
        // Expands the sheet once the root view is about to be drawn.
        return OneShotPreDrawListener.add(root) {
            // Posting defers the call to a later message on the root view's handler, after the
            // current pre-draw pass has finished.
            root.handler.post { behavior.Z0(3) }
        }
    }

    private fun updatePeekHeight() {
        // Nothing is updated until the delegate has a source rect.
        val pipRect = pipSourceRect.value ?: return
        val windowHeight = this.window.decorView.height
        // The offset is the gap from the rect's bottom to the window's bottom, for example a 2000
        // px decor view and a rect ending at 1400 give 600.
        setPipOffsetY(windowHeight - pipRect.bottom)
    }

    private fun updateStatusBarScrim(slideOffset: Float) {
        // Alpha follows the slide offset, for example 0.5 gives 127 after truncating 127.5, and
        // 1.0 gives a fully opaque black bar.
        val scrimAlpha = (255 * slideOffset).toInt()
        val scrimColor = Color.argb(scrimAlpha, 0, 0, 0)
        window.statusBarColor = scrimColor
    }

    private fun finishWithoutAnimation() {
        finishAndRemoveTask()
        // Called right after finishing so that the exit runs with no transition animation.
        overridePendingTransition(0, 0)
    }

    /**
     * BottomSheetBehavior.from throws unless the view's layout params carry a BottomSheetBehavior,
     * as inside a CoordinatorLayout.
     */
    private fun createBottomSheetBehavior(): BottomSheetBehavior<*> {
        return BottomSheetBehavior.from(binding.bottomSheet).apply {
            R0(false)
            U0(0)
        }
    }

    /**
     * Looked up on each access, and the cast throws if nav_host_container does not hold a
     * NavHostFragment.
     */
    private val navHostController
        get() =
            (supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment)
                .navController
}
