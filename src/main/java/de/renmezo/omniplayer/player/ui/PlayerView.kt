/*
 * Inflates a layout holding a video container, a player surface and a content container, and
 * exposes the surface and the video container to the module. The video container's resize mode is
 * read once from XML attributes at construction and can later be changed through the enum-based
 * setter. Visibility callbacks from the base view are passed on to the attached player, if one is
 * set, so it knows whether its output is on screen. A default UI can be added to or removed from
 * the content container, and whether it is present is tracked only by the nullable field.
 */
package de.renmezo.omniplayer.player.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.media3.ui.AspectRatioFrameLayout

import de.ixviren.omniplayer.player.R
import de.renmezo.omniplayer.player.ui.surface.PlayerSurfaceView

import omniplayer.OmniPlayer
import resizemode.ResizeMode
import defaultui.DefaultPlayerUi
import baseview.BaseOmniPlayerView
import databinding.PlayerViewBinding

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * A view that handles the UI and display for an [OmniPlayer] instance.
 *
 * @property omniPlayer The [OmniPlayer] instance used by the view.
 */
@Deprecated("OmniPlayer shouldn't provide UI components in the main module")
open class PlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseOmniPlayerView(context, attrs, defStyleAttr), CoroutineScope {

    /**
     * With a SupervisorJob, a failing child coroutine does not cancel its siblings or the scope,
     * and work launched from this view runs on the IO dispatcher.
     */
    private val coroutineContextHolder = SupervisorJob() + Dispatchers.IO

    var omniPlayer: OmniPlayer? = null

    private var defaultUi: DefaultPlayerUi? = null

    private var binding = PlayerViewBinding.inflate(LayoutInflater.from(context), this)
    internal val videoContainer: AspectRatioFrameLayout = binding.videoContainer
    internal val playerSurfaceView: PlayerSurfaceView = binding.playerSurfaceView
    private val contentContainer = binding.playerViewContentContainer

    /**
     * Presence is derived from the field, so the setter returns early when the requested state
     * already holds, which keeps a second UI from being added or a missing one from being removed.
     */
    private var showDefaultUi: Boolean
        get() = defaultUi != null
        set(value) {
            if (value == showDefaultUi) return
            if (value) addDefaultUi() else removeDefaultUi()
        }

    override val coroutineContext: CoroutineContext
        get() = coroutineContextHolder

    init {
        context.obtainStyledAttributes(attrs, R.styleable.PlayerView).apply {
            try {
                // A missing attribute falls back to 0, and recycle runs in finally so the typed
                // array is returned even if reading throws.
                videoContainer.resizeMode = getInteger(R.styleable.PlayerView_resize_mode, 0)
            } finally {
                recycle()
            }
        }
    }

    private fun addDefaultUi() {
        val ui = DefaultPlayerUi(context)
        contentContainer.addView(ui)
        defaultUi = ui
    }

    private fun removeDefaultUi() {
        // Removal is skipped when no UI was added, and the field is cleared either way so the
        // getter reports false.
        defaultUi?.let(contentContainer::removeView)
        defaultUi = null
    }

    override fun onShown() {
        super.onShown()
        omniPlayer?.setViewVisible(true)
    }

    override fun onHidden() {
        super.onHidden()
        omniPlayer?.setViewVisible(false)
    }

    fun setResizeMode(resizeMode: ResizeMode) {
        videoContainer.resizeMode = when (resizeMode) {
            ResizeMode.Fit -> AspectRatioFrameLayout.RESIZE_MODE_FIT
            ResizeMode.FixedWidth -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
            ResizeMode.FixedHeight -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
        }
    }

}
