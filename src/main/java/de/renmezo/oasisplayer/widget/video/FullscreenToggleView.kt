/*
 * Hosts at most one child and moves it between this layout and a fullscreen dialog. setFullscreen
 * records the requested state and, unless handling is disabled, calls enterFullscreenDialog or
 * exitFullscreenDialog. Those methods detach the child, reparent it and reapply the view tree
 * owners it had. An orientation listener drives setFullscreen from device tilt, but only while the
 * view is attached and enterFullscreenOnLandscape is set. When enterLandscapeOnFullscreen is true,
 * the lock helpers set the hosting activity's requested orientation, and the dialog sends back
 * presses and touches back into this view.
 */
package de.renmezo.oasisplayer.widget.video

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import de.renmezo.oasisplayer.R
import orientation.OrientationUtil
import playbackconfig.findPlaybackConfigSessionListener
import playbackconfig.setPlaybackConfigSessionListener

/**
 * A parent view that can move its (single) child to a fullscreen dialog and back.
 *
 * (Fullscreen - Portrait -> Landscape -> Fullscreen)
 *
 * This control relies on all children to be attached to a ViewTreeLifecycleOwner to work properly.
 * The view tree owners of the child are carried over to the fullscreen dialog.
 */

const val SCREEN_ORIENTATION_LANDSCAPE = 6; // ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
const val SCREEN_ORIENTATION_PORTRAIT = 7;// ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT

open class FullscreenToggleView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The single child, set by addView and kept while the child lives in the dialog, so that exit
     * can find it again.
     */
    private var contentView: View? = null
    /**
     * Lazy, but forced in init so the dialog exists before any fullscreen request or detach check.
     */
    private val fullscreenDialog by lazy { FullscreenDialog() }
    private val orientationListener = OrientationListener(context)
    /**
     * Last recognised orientation; it starts as None, so the first portrait or landscape reading
     * always reaches setFullscreen.
     */
    private var currentOrientation = ScreenOrientation.None

    /**
     * Turning handling back on only stores the flag; the orientation listener is enabled again
     * only on the next attach or enterFullscreenOnLandscape change.
     */
    var disableFullscreenHandling = false
        set(value) {
            // Exit fullscreen before storing the flag, because setFullscreen skips the dialog work
            // once handling is disabled.
            if (value) {
                setFullscreen(false)
                orientationListener.disable()
            }
            field = value
        }

    var enterFullscreenOnLandscape: Boolean = false
        set(value) {
            field = value
            // Before attachment, as during init, only the flag is stored; onAttachedToWindow
            // enables the listener later.
            if (isAttachedToWindow && !disableFullscreenHandling) {
                if (value) {
                    orientationListener.enable()
                } else {
                    orientationListener.disable()
                }
            }
        }

    //Enter landscape mode when dialog is shown.
    var enterLandscapeOnFullscreen: Boolean = false

    /**
     * Attribute values go through the property setters; the view is not attached yet, so no
     * listener starts here and the fullscreen state is still false.
     */
    init {
        context.obtainStyledAttributes(attrs, R.styleable.FullscreenToggleView).apply {
            disableFullscreenHandling =
                    getBoolean(R.styleable.FullscreenToggleView_disable_fullscreen_handling, false)
            enterFullscreenOnLandscape = getBoolean(
                    R.styleable.FullscreenToggleView_enter_fullscreen_on_landscape, false)
            enterLandscapeOnFullscreen = getBoolean(
                    R.styleable.FullscreenToggleView_enter_landscape_on_fullscreen, false)
        }.recycle()

        //Warm up dialog
        fullscreenDialog
    }

    /**
     * Every child insertion ends here, including the re-add in exitFullscreenDialog, which passes
     * because the child was removed first and the count is zero.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (childCount >= 1) {
            throw IllegalStateException("Only one child view supported in FullscreenView")
        }

        contentView = child
        super.addView(child, index, params)
    }

    /**
     * Subclass hook for touches inside the dialog; true consumes the event, false falls back to
     * the dialog's default touch handling.
     */
    open fun onFullscreenTouch(event: MotionEvent) = false

    /**
     * Returns if fullscreen is requested.
     */
    fun isFullscreen() = fullscreen

    /**
     * Requested state, updated even when handling is disabled, so isFullscreen can differ from
     * whether the dialog is showing.
     */
    private var fullscreen = false

    /**
     * Show fullscreen dialog or exit.
     */
    fun setFullscreen(value: Boolean) {
        // Only a change triggers dialog work; e.g. setFullscreen(true) while disabled sets the
        // flag, and a later setFullscreen(true) after re-enabling then does nothing.
        val changed = fullscreen != value
        fullscreen = value
        if (changed && !disableFullscreenHandling) {
            if (value) {
                enterFullscreenDialog()
            } else {
                exitFullscreenDialog()
            }
        }
    }

    /**
     * Listener function called when dialog is shown.
     */
    protected open fun onEnterFullscreen() {

    }

    /**
     * Listener function called when dialog exited.
     */
    protected open fun onExitFullscreen() {

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (enterFullscreenOnLandscape && !disableFullscreenHandling) {
            orientationListener.enable()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        orientationListener.disable()
        // Leaving the window while fullscreen dismisses the dialog and returns the child to this
        // layout.
        if (fullscreenDialog.isShowing) {
            setFullscreen(false)
        }
    }

    private fun enterFullscreenDialog() {
        // With no child there is nothing to move, but the fullscreen flag the caller set remains
        // true.
        val view = contentView ?: return

        if (enterLandscapeOnFullscreen) {
            lockSensorLandscape()
        }

        // When attaching the contentView to the new fullscreenDialog the view tree needs to be restored.
        val lifecycleOwner = view.findViewTreeLifecycleOwner()
        val viewModelStoreOwner = view.findViewTreeViewModelStoreOwner()
        val sessionListener = view.findPlaybackConfigSessionListener()

        // Owners are read before removal because, once detached, the child no longer has this
        // layout's ancestors to inherit them from.
        removeView(view)
        fullscreenDialog.addContentView(view, LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT))

        // Set on the child itself so lookups made from inside the dialog resolve to the same
        // owners as before.
        view.setViewTreeLifecycleOwner(lifecycleOwner)
        view.setViewTreeViewModelStoreOwner(viewModelStoreOwner)
        view.setPlaybackConfigSessionListener(sessionListener)

        fullscreenDialog.show()

        // Applied after show(); a null window just skips the setup.
        fullscreenDialog.window?.let { OrientationUtil.setupFullscreen(it) }

        onEnterFullscreen()
    }

    /**
     * Reverses enter: lock portrait if configured, move the child back, then dismiss the now empty
     * dialog.
     */
    private fun exitFullscreenDialog() {
        val view = contentView ?: return
        if (enterLandscapeOnFullscreen) {
            lockSensorPortrait()
        }
        (view.parent as ViewGroup).removeView(view)
        addView(view)
        fullscreenDialog.dismiss()
        onExitFullscreen()
    }

    /**
     * Activity is tested before ContextWrapper because an Activity is itself a ContextWrapper;
     * wrappers are unwrapped recursively, and any other context gives null, which turns the lock
     * helpers into no-ops.
     */
    private fun findActivity(context: Context): Activity? = when (context) {
        is Activity -> context
        is android.content.ContextWrapper -> findActivity(context.baseContext)
        else ->
            null
    }


    private fun lockSensorLandscape() {
        val activity = findActivity(context) ?: return
        activity.requestedOrientation = SCREEN_ORIENTATION_LANDSCAPE
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun lockSensorPortrait() {
        val activity = findActivity(context) ?: return
        activity.requestedOrientation = SCREEN_ORIENTATION_PORTRAIT
    }

    private inner class FullscreenDialog : Dialog(context,
        android.R.style.Theme_Material_NoActionBar_Fullscreen) {

        init {
            // Lock landscape again once the system bars get hidden.
            window?.decorView?.setOnSystemUiVisibilityChangeListener { visibility: Int ->
                if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN != 0 && enterLandscapeOnFullscreen) {
                    lockSensorLandscape()
                }
            }
        }

        /**
         * Exits through setFullscreen so the child moves back and onExitFullscreen runs before the
         * default back handling.
         */
        override fun onBackPressed() {
            if (isFullscreen()) {
                setFullscreen(false)
            }
            super.onBackPressed()
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            val result = onFullscreenTouch(event)
            return if (!result) super.onTouchEvent(event) else result
        }

    }

    private inner class OrientationListener(context: Context) :
        OrientationEventListener(context) {
        override fun onOrientationChanged(orientation: Int) {
            // Enforces that the listener only runs while enterFullscreenOnLandscape is true.
            if (!enterFullscreenOnLandscape) {
                throw IllegalStateException("BUG: Orientation changed event received but listener shouldn't be enabled")
            }

            // Tilt arrives in degrees; portrait ranges are tested first, so a reading inside both
            // kinds of range counts as portrait.
            val screenOrientation = when {
                OrientationUtil.getPortraitOrientationRanges()
                    .any { orientation in it } -> ScreenOrientation.Portrait
                OrientationUtil.getLandscapeOrientationRanges()
                    .any { orientation in it } -> ScreenOrientation.Landscape
                else -> ScreenOrientation.None
            }
            // Readings outside both ranges and repeats of the last orientation are ignored, so a
            // steady landscape tilt enters fullscreen once. Manual setFullscreen calls leave
            // currentOrientation alone, so after a manual exit in landscape the device must pass
            // through portrait before landscape enters fullscreen again.
            if (screenOrientation != ScreenOrientation.None && screenOrientation != currentOrientation) {
                currentOrientation = screenOrientation
                setFullscreen(screenOrientation == ScreenOrientation.Landscape)
            }
        }
    }

    private enum class ScreenOrientation {
        Portrait, Landscape, None
    }

}
