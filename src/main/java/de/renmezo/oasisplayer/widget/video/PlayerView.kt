/*
 * Hosts the video surface, subtitles, optional default controls and two cut-in ad images, with the
 * content view inflated from a binding. Setting oasisPlayer moves the surface listener from the
 * old player to the new one and passes the player on to the default controls. showCutins loads
 * both cut-in images and switches the cut-in container to a constraint set loaded from a resource
 * once both are ready. applyCutinConstraints switches back to the layout captured at construction.
 * Cut-in clicks run JavaScript on a background coroutine.
 */
package de.renmezo.oasisplayer.widget.video

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.GestureDetectorCompat
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.SubtitleView
import app.controls.OasisControlsView
import databinding.DownloadState
import de.renmezo.oasisjsbridge.JsValue
import de.renmezo.oasisplayer.R
import de.renmezo.oasisplayer.oasisui.CutInBlock
import listener.SurfaceListener
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import player.control.OasisPlayer
import scaling.ResizeMode
import androidx.transition.TransitionManager as BrandFragment

open class PlayerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FullscreenToggleView(context, attrs, defStyleAttr), CoroutineScope {

    private val job = SupervisorJob()

    /**
     * Click handlers launch on the IO dispatcher. The SupervisorJob keeps one failed launch from
     * cancelling the others.
     */
    override val coroutineContext: CoroutineContext = job + Dispatchers.IO

    /**
     * Snapshot of the cut-in container's inflated constraints, taken in init and used to restore
     * that layout.
     */
    private val cutinConstraints = ConstraintSet()
    /**
     * Cut-in layout loaded from a layout resource and applied once both cut-in images are ready.
     */
    private val cutinLayoutConstraints = ConstraintSet()

    internal var useCompose = true
        set(value) {
            field = value
            defaultUi?.useCompose = value
        }

    private val oasisPlayerListener = SurfaceListener(this)

    internal lateinit var subtitleView: SubtitleView
        private set
    private lateinit var gestureDetector: GestureDetectorCompat

    var defaultUi: OasisControlsView? = null
        private set

    var keepScreenOnDuringPlayback = false

    var oasisPlayer: OasisPlayer? = null
        /**
         * The listener is taken off the old player before being added to the new one, so only one
         * player ever reports to this view. With keepScreenOnDuringPlayback set, the screen-on
         * flag is cleared on every swap.
         */
        internal set(player) {
            if (keepScreenOnDuringPlayback) {
                keepScreenOn = false
            }

            field?.removeListener(oasisPlayerListener)
            player?.addListener(oasisPlayerListener)

            field = player
            defaultUi?.oasisPlayer = player
        }

    private val binding: DownloadState = DownloadState.inflate(LayoutInflater.from(context), this)

    private val playerViewContentContainer = binding.playerViewContentContainer
    internal val videoContainer = binding.videoContainer
    internal val playerSurfaceView = binding.surfaceView

    private val leftCutinView = binding.left
    private val bottomCutinView = binding.bottom
    internal val cutinContainer = binding.cutinContainer

    /**
     * Derived from whether controls exist. Setting the current value again does nothing, so
     * controls are never added twice.
     */
    var showDefaultUi: Boolean
        get() = defaultUi != null
        set(value) {
            if (value != showDefaultUi) {
                if (value) addDefaultUi(useCompose) else removeDefaultUi()
            }
        }

    /**
     * Runs after the property initializers above, so binding and its child views already exist
     * here.
     */
    init {
        setBackgroundResource(R.color.black)
        initSubtitleView()

        var showDefaultControls = false
        context.obtainStyledAttributes(attrs, R.styleable.PlayerView).apply {
            showDefaultControls = getBoolean(R.styleable.PlayerView_show_default_controls, false)
            keepScreenOnDuringPlayback =
                    getBoolean(R.styleable.PlayerView_keep_screen_on_during_playback, keepScreenOnDuringPlayback)
            // With no attribute set, the resize mode falls back to 0.
            videoContainer.resizeMode = getInteger(R.styleable.PlayerView_resize_mode, 0)
            recycle()
        }
        showDefaultUi = showDefaultControls

        // Cloned after inflation, so it holds the container's layout before any cut-in change.
        cutinConstraints.clone(cutinContainer)
        cutinLayoutConstraints.load(context, R.layout.player_view_cutin_contstraint_set)
    }

    private fun addDefaultUi(useCompose: Boolean) {
        val oasisUiView = OasisControlsView(context).apply {
            this.useCompose = useCompose
            oasisPlayer = this@PlayerView.oasisPlayer
            // Each added controls view installs its own aspect-ratio listener on the video
            // container, replacing any earlier one.
            videoContainer.setAspectRatioListener { width, height, w2h ->
                updateDefaultUiSize(this, width, height, w2h)
            }
        }
        playerViewContentContainer.addView(oasisUiView)
        defaultUi = oasisUiView
    }

    private fun updateDefaultUiSize(oasisUiView: OasisControlsView, width: Float, height: Float, w2h: Boolean) {
        // The view width is divided by the width argument; for example, a 1080 view width and a
        // width argument of 1.8 give 600.0, which is passed as 600.
        val contentHeight = (this.width / width)
        oasisUiView.setContentSize(this.width, contentHeight.toInt())
    }

    private fun initSubtitleView() {
        val frameView = binding.subtitleContainer
        SubtitleView(context).apply {
            // Fills the subtitle container.
            setLayoutParams(FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            frameView.addView(this)
            subtitleView = this
        }
    }

    private fun removeDefaultUi() {
        defaultUi?.also {
            // The player is detached before the view is removed, so removed controls no longer
            // point at it.
            it.oasisPlayer = null
            playerViewContentContainer.removeView(it)
        }
        defaultUi = null
    }

    fun showCutins(left: CutInBlock, bottom: CutInBlock, cutinAdJsValue: JsValue) {

        // Each call builds a new loader with a fresh flag, so every call can reveal the cut-ins
        // again.
        val cutinImageLoader = CutinImageLoader {
            applyCutinLayout()
        }

        cutinImageLoader.loadCutinImages(left.imageUrl,
                bottom.imageUrl, this, bottomCutinView, leftCutinView
        )

        bottomCutinView.setOnClickListener {
            launch {
                // The script text is built from the JsValue's string form. When jsBridge is null,
                // nothing is evaluated.
                cutinAdJsValue.jsBridge?.evaluate<Unit>("$cutinAdJsValue.bottom.clickThrough();")
            }
        }
        leftCutinView.setOnClickListener {
            launch {
                cutinAdJsValue.jsBridge?.evaluate<Unit>("$cutinAdJsValue.left.clickThrough();")
            }
        }

    }


    /**
     * gestureDetector is set only in onAttachedToWindow. A touch routed here before the view is
     * attached hits an uninitialized lateinit property.
     */
    override fun onFullscreenTouch(event: MotionEvent): Boolean =
            gestureDetector.onTouchEvent(event)

    override fun onEnterFullscreen() {
        super.onEnterFullscreen()
        oasisPlayer?.setFullscreen(true)
    }

    override fun onExitFullscreen() {
        super.onExitFullscreen()
        oasisPlayer?.setFullscreen(false)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A swipe shows the default controls unless fullscreen handling is disabled. Without
        // controls it does nothing.
        val swipeListener = SwipeGestureListener(context) {
            if (!disableFullscreenHandling) {
                defaultUi?.showControls()
            }
        }
        gestureDetector = GestureDetectorCompat(context, swipeListener)
    }

    internal fun setAspectRatio(aspectRatio: Float) {
        // A null defaultUi counts as not ready, so the ratio is applied. Once the controls report
        // ready for playback, later ratio updates are ignored.
        if (!(defaultUi?.isReadyForPlayback ?: false)) {
            videoContainer.setAspectRatio(aspectRatio)
        }
    }

    fun setResizeMode(resizeMode: ResizeMode) {
        // Maps the player's ResizeMode onto the matching AspectRatioFrameLayout constant.
        videoContainer.resizeMode = when (resizeMode) {
            ResizeMode.Fit -> AspectRatioFrameLayout.RESIZE_MODE_FIT
            ResizeMode.FixedWidth -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
            ResizeMode.FixedHeight -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
        }
    }

    /**
     * Animates the cut-in container back to the constraints captured in init.
     */
    fun applyCutinConstraints() {
        BrandFragment.beginDelayedTransition(cutinContainer)
        cutinConstraints.applyTo(cutinContainer)
    }

    /**
     * Only the CutinImageLoader callback built in showCutins calls this.
     */
    private fun applyCutinLayout() {
        BrandFragment.beginDelayedTransition(cutinContainer)
        cutinLayoutConstraints.applyTo(cutinContainer)
    }
}
