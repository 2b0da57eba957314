/*
 * A view that inflates a video container, a surface view and a content container, and sets the
 * container's resize mode from the XML attribute or from setResizeMode. It is also a coroutine
 * scope backed by a supervisor job on the IO dispatcher. A default overlay can be added to or
 * removed from the content container through showDefaultUi, whose value is just whether that
 * overlay exists.
 */
package de.ixviren.omniplayer.player.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.media3.ui.AspectRatioFrameLayout
import app.model.Player2
import player.PlayerViewBinding
import de.ixviren.omniplayer.player.R
import de.ixviren.omniplayer.player.ui.internal.PlayerSurfaceView
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import ui.fullscreen.BaseFrameLayout
import de.renmezo.oasisplayer.widget.video.FullscreenToggleView
import scaling.ResizeMode

@Deprecated("OmniPlayer shouldn't provide UI components in the main module")
open class PlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FullscreenToggleView(context, attrs, defStyleAttr), CoroutineScope {

    private var defaultUi: BaseFrameLayout? = null
    private var showDefaultUi: Boolean
        get() = (defaultUi != null)
        set(value) {
            // Setting the current value again returns early, so the overlay is never added twice.
            if (value == showDefaultUi) return

            if (value) addDefaultUi()
            else removeDefaultUi()
        }

    /**
     * With a SupervisorJob, one failing child coroutine does not cancel the others.
     */
    private val jobContext = SupervisorJob().plus(Dispatchers.IO)
    private val binding = PlayerViewBinding.inflate(LayoutInflater.from(context), this)

    internal val videoContainer: AspectRatioFrameLayout = binding.videoContainer
    internal val playerSurfaceView: PlayerSurfaceView = binding.surface
    private val contentContainer = binding.contentContainer
    var omniPlayer: Player2? = null

    init {
        // The TypedArray is recycled in finally, so it is released even if reading the attribute
        // throws.
        context.obtainStyledAttributes(attrs, R.styleable.PlayerView).run {
            try {
                // With no resize_mode attribute the value is 0, which AspectRatioFrameLayout reads
                // as RESIZE_MODE_FIT.
                videoContainer.resizeMode = this.getInteger(R.styleable.PlayerView_resize_mode, 0)
            } finally {
                recycle()
            }
        }
    }

    private fun addDefaultUi() {
        defaultUi = BaseFrameLayout(context)
            .also(contentContainer::addView)
    }

    private fun removeDefaultUi() {
        // The field is cleared after removal so that showDefaultUi then reads false.
        defaultUi?.let(contentContainer::removeView)
        defaultUi = null
    }

    override val coroutineContext: CoroutineContext
        get() = jobContext

    fun setResizeMode(resizeMode: ResizeMode) {
        // This when has no else branch, so a new ResizeMode will not compile until it is mapped
        // here.
        videoContainer.resizeMode = when (resizeMode) {
            ResizeMode.Fit -> AspectRatioFrameLayout.RESIZE_MODE_FIT
            ResizeMode.FixedHeight -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT
            ResizeMode.FixedWidth -> AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
        }
    }
}
