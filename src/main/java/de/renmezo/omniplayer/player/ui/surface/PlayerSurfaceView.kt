/*
 * Wraps a SurfaceView so that its surface lifecycle is reported to one external SurfaceCallback,
 * with each step logged. attach inserts the view at index 0 of the given frame and registers the
 * holder callback. If a valid surface already exists, attach reports it at once, because the
 * holder will not signal creation again. detach, window detachment and surfaceDestroyed all report
 * destruction. release detaches from the current parent and unregisters the holder callback, so
 * later holder events are no longer received.
 */
package de.renmezo.omniplayer.player.ui.surface

import android.content.Context
import android.util.AttributeSet
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup

import logdelegates.LoggerDelegates

import logging.Logger

import surfacecallback.SurfaceCallback

internal class PlayerSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SurfaceView(context, attrs, defStyleAttr), SurfaceCallback {

    private val logger: Logger by LoggerDelegates.loggerDelegate()

    /**
     * This is the receiver of forwarded events. It is null before attach and after detach, and in
     * that state events are only logged.
     */
    private var callback: SurfaceCallback? = null

    private val holderCallback = object : SurfaceHolder.Callback {
        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        }

        override fun surfaceCreated(holder: SurfaceHolder) {
            onSurfaceCreated(holder.surface)
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            onSurfaceDestroyed()
        }
    }

    private fun releaseSurface() {
        // Only a non-null, still valid surface is released, so repeated calls, such as the second
        // one in release, do nothing.
        holder.surface?.takeIf { it.isValid }?.release()
    }

    fun attach(surfaceFrame: ViewGroup, callback: SurfaceCallback) {
        logger.i()?.log(null, AttachingSurfaceLog())
        this.callback = callback

        // This avoids adding the view twice when it is already a child of this frame.
        if (parent != surfaceFrame) {
            surfaceFrame.addView(this, 0)
        }
        holder.also {
            it.addCallback(holderCallback)
            it.surface?.takeIf { it.isValid }?.let(::onSurfaceCreated)
        }
    }

    fun detach(surfaceFrame: ViewGroup?) {
        logger.i()?.log(null, DetachingSurfaceLog())
        surfaceFrame?.removeView(this)
        // Destruction is reported before the callback is cleared so that the receiver still gets
        // it.
        onSurfaceDestroyed()
        callback = null
        releaseSurface()
    }

    fun release() {
        (parent as? ViewGroup)?.let { detach(it) }

        releaseSurface()
        holder.removeCallback(holderCallback)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onSurfaceDestroyed()
        callback = null
    }

    override fun onSurfaceCreated(surface: Surface) {
        logger.i()?.log(null, SurfaceCreatedLog(surface))
        callback?.onSurfaceCreated(surface)
    }

    override fun onSurfaceDestroyed() {
        logger.i()?.log(null, SurfaceDestroyedLog())
        callback?.onSurfaceDestroyed()
    }
}
