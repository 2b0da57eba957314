/*
 * Wraps a SurfaceView so that one listener hears when a surface is ready and when it is destroyed,
 * passing the holder's callbacks through the view's own listener methods. attach puts the view at
 * index 0 of the given frame, behind the frame's other children, and registers the holder
 * callback. detach, and removal from the window, report destruction and drop the listener. dispose
 * also unregisters the holder callback.
 */
package de.renmezo.oasisplayer.widget.video

import android.content.Context
import android.util.AttributeSet
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import logging.Logger as CoreLog
import ads.player.SurfaceCallback2 as SurfaceListener

internal class OasisPlayerSurfaceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    SurfaceView(context, attrs, defStyleAttr), SurfaceListener {

    private var listener: SurfaceListener? = null

    private val surfaceCallback = SurfaceCallback2()

    private inner class SurfaceCallback2 : SurfaceHolder.Callback {
        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            // Readiness is reported on surfaceChanged, not on surfaceCreated, so the listener also
            // hears it after every size or format change.
            onSurfaceCreated(holder.surface)
        }
        override fun surfaceCreated(holder: SurfaceHolder) = Unit
        override fun surfaceDestroyed(holder: SurfaceHolder) = onSurfaceDestroyed()
    }

    private fun releaseSurface() {
        // Only a surface that is still valid is released.
        holder.surface?.takeIf { it.isValid }?.release()
    }

    fun attach(surfaceFrame: ViewGroup, callback: SurfaceListener) {
        CoreLog.info("Attaching surface...")
        this.listener = callback
        if (parent != surfaceFrame) {
            surfaceFrame.addView(this, 0)
        }
        holder.addCallback(surfaceCallback)
        // Reports a surface that is already valid straight away, because it may have been created
        // before the callback was registered.
        holder.surface?.takeIf { it.isValid }?.let { onSurfaceCreated(it) }
    }

    fun detach(surfaceFrame: ViewGroup?) {
        CoreLog.info("Detaching surface...")
        surfaceFrame?.removeView(this)
        // Destruction is reported before the listener is cleared, so the current listener learns
        // that the surface is gone.
        onSurfaceDestroyed()
        this.listener = null
        releaseSurface()
    }

    fun dispose() {
        (parent as? ViewGroup)?.let { detach(it) }
        // When there was no parent, detach never ran, so the surface is released here.
        releaseSurface()
        holder.removeCallback(surfaceCallback)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onSurfaceDestroyed()
        // Later holder callbacks are no longer forwarded. The holder callback itself stays
        // registered until dispose.
        listener = null
    }

    override fun onSurfaceCreated(surface: Surface) {
        CoreLog.debug("onSurfaceCreated($surface)")
        listener?.onSurfaceCreated(surface)
    }

    override fun onSurfaceDestroyed() {
        CoreLog.debug("onSurfaceDestroyed()")
        listener?.onSurfaceDestroyed()
    }
}
