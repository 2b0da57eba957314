/*
 * Custom view hosting playback: it inflates a layout with an aspect-ratio video container, the
 * surface view and a content container for optional default controls. The container's resize mode
 * comes from the resize_mode XML attribute at construction and from setResizeMode afterwards, and
 * show/hide events from the base view are forwarded to whichever player is attached.
 */
package de.renmezo.omniplayer.omniplayer.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.media3.ui.AspectRatioFrameLayout
import base.BasePlayerView
import controls.DefaultControlsView
import databinding.PlayerViewBinding
import de.renmezo.omniplayer.omniplayer.R
import de.renmezo.omniplayer.omniplayer.ui.surface.PlayerSurfaceView
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import player.OmniPlayer
import resize.ResizeMode

open class PlayerView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : BasePlayerView(context, attrs, defStyleAttr), CoroutineScope {

	/**
	 * SupervisorJob keeps one failed child coroutine from cancelling its siblings; work runs on
	 * the IO dispatcher.
	 */
	override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

	/**
	 * Passing this as root attaches the inflated layout directly into this view.
	 */
	private var binding = PlayerViewBinding.inflate(LayoutInflater.from(context), this)
	internal val videoContainer: AspectRatioFrameLayout = binding.videoContainer
	internal val playerSurfaceView: PlayerSurfaceView = binding.playerSurfaceView
	private val contentContainer = binding.playerViewContentContainer

	private var defaultUi: DefaultControlsView? = null
	private val showDefaultUi get() = defaultUi != null

	var omniPlayer: OmniPlayer? = null

	private fun addDefaultUi() {
		val controls = DefaultControlsView(context)
		contentContainer.addView(controls)
		defaultUi = controls
	}

	private fun removeDefaultUi() {
		defaultUi?.let(contentContainer::removeView)
		defaultUi = null
	}

	@Suppress("unused")
	private fun setShowDefaultUi(value: Boolean) {
		if (value == showDefaultUi) { return }
		if (value) {
			addDefaultUi()
		} else {
			removeDefaultUi()
		}
	}

	init {
		val a = context.obtainStyledAttributes(attrs, R.styleable.PlayerView)
		// The raw attribute integer becomes the container mode; when unset it falls back to 0,
		// AspectRatioFrameLayout's fit mode. Recycling afterwards returns the typed array to the
		// system.
		videoContainer.resizeMode = a.getInteger(R.styleable.PlayerView_resize_mode, 0)
		a.recycle()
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
