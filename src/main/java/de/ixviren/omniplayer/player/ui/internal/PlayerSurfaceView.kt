/*
 * Places a SurfaceView inside a given frame and passes surface creation and destruction on to one
 * registered callback at a time. attach stores the callback, registers a holder listener and
 * reports a surface that is already valid at once. detach, releaseView and window detachment
 * report destruction and drop the callback.
 */
package de.ixviren.omniplayer.player.ui.internal

import android.content.Context
import android.util.AttributeSet
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import ads.player.SurfaceCallback2
import app.model.featureLogger

/**
 * A SurfaceView that can be attached to and detached from a surface frame,
 * forwarding its surface lifecycle events to a callback.
 */
internal class PlayerSurfaceView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr), SurfaceCallback2 {
	private val logger by featureLogger()

	private var callback: SurfaceCallback2? = null

	private val surfaceCallback = object : SurfaceHolder.Callback {
		override fun surfaceCreated(holder: SurfaceHolder) {
			onSurfaceCreated(holder.surface)
		}

		// Size and format changes are not forwarded; the callback only hears about creation and
		// destruction.
		override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
			// no-op
		}

		override fun surfaceDestroyed(holder: SurfaceHolder) {
			onSurfaceDestroyed()
		}
	}

	private fun releaseSurface() {
		holder.surface?.takeIf(Surface::isValid)?.release()
	}

	fun attach(surfaceFrame: ViewGroup, callback: SurfaceCallback2) = logger
		.w { "Attaching surface..." }
		.also {
			this.callback = callback

			// Index 0 puts the view behind the frame's other children; attaching again to the same
			// frame keeps its place.
			if (parent != surfaceFrame) {
				surfaceFrame.addView(this, 0)
			}

			holder.apply {
				addCallback(surfaceCallback)
				// A surface that already exists does not trigger surfaceCreated for a newly added
				// holder callback, so it is reported here.
				surface
					?.takeIf(Surface::isValid)
					?.let { onSurfaceCreated(it) }
			}
		}

	fun detach(surfaceFrame: ViewGroup?) = logger
		.w { "Detaching surface..." }
		.also {
			surfaceFrame?.removeView(this)
			// Destruction is reported before the callback is cleared so that the current listener
			// still hears it.
			onSurfaceDestroyed()
			this.callback = null
			releaseSurface()
		}

	fun releaseView() {
		(parent as? ViewGroup)?.let { detach(it) }
		releaseSurface()
		holder.removeCallback(surfaceCallback)
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		onSurfaceDestroyed()
		callback = null
	}

	override fun onSurfaceCreated(surface: Surface) = logger
		.w { "onSurfaceCreated($surface)" }
		.also { callback?.onSurfaceCreated(surface) }

	override fun onSurfaceDestroyed() = logger
		.w { "onSurfaceDestroyed()" }
		.also { callback?.onSurfaceDestroyed() }
}
