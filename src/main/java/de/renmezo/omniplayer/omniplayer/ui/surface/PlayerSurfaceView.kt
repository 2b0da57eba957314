/*
 * SurfaceView that relays its surface lifecycle to one receiver set by attachTo. Holder events and
 * direct calls both pass through onSurfaceCreated and onSurfaceDestroyed, which log and forward to
 * the receiver when set. Detaching tells the receiver the surface is gone before clearing it;
 * destroy also unregisters the holder callback.
 */
package de.renmezo.omniplayer.omniplayer.ui.surface

import android.content.Context
import android.util.AttributeSet
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import locator.ServiceLocator
import render.SurfaceCallback

class PlayerSurfaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : SurfaceView(context, attrs, defStyleAttr), SurfaceCallback {

    private var callback: SurfaceCallback? = null

    private inner class SurfaceHolderCallback : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {
            onSurfaceCreated(holder.surface)
        }

        /**
         * Size and format changes are not forwarded; receivers hear only of creation and
         * destruction.
         */
        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

        override fun surfaceDestroyed(holder: SurfaceHolder) {
            onSurfaceDestroyed()
        }
    }

    private val surfaceCallback: SurfaceHolderCallback = SurfaceHolderCallback()

    // Releases the holder's surface if it is still valid
    private fun releaseSurface() {
        @Suppress("UselessCallOnNotNull")
        holder.surface?.takeIf { it.isValid }?.release()
    }

    //region: Attachment
    fun attachTo(surfaceFrame: ViewGroup, callback: SurfaceCallback) {
        ServiceLocator.instance.container.logger()?.d(null) { "Attaching surface..." }
        this.callback = callback
        // Avoids adding the view twice; index 0 puts it behind the frame's other children.
        if (this@PlayerSurfaceView.parent != surfaceFrame) {
            surfaceFrame.addView(this@PlayerSurfaceView, 0)
        }
        holder.addCallback(surfaceCallback)
        // If the surface already exists, the holder will not report its creation to the new
        // registration, so it is delivered right away.
        holder.surface?.takeIf { it.isValid }?.let(::onSurfaceCreated)
    }

    fun detachFrom(surfaceFrame: ViewGroup?) {
        ServiceLocator.instance.container.logger()?.d(null) { "Detaching surface..." }
        surfaceFrame?.removeView(this)
        // When the view was attached to a window, removeView has already run onDetachedFromWindow,
        // which notified and cleared the receiver, so this call then only logs.
        onSurfaceDestroyed()
        callback = null
        releaseSurface()
    }

    fun destroy() {
        (parent as? ViewGroup)?.let { detachFrom(it) }
        releaseSurface()
        holder.removeCallback(surfaceCallback)
    }
    //endregion

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onSurfaceDestroyed()
        callback = null
    }

    //region: Surface callback
    override fun onSurfaceCreated(surface: Surface) {
        ServiceLocator.instance.container.logger()?.v(null) { "onSurfaceCreated($surface)" }
        callback?.onSurfaceCreated(surface)
    }

    override fun onSurfaceDestroyed() {
        ServiceLocator.instance.container.logger()?.v(null) { "onSurfaceDestroyed()" }
        callback?.onSurfaceDestroyed()
    }
    //endregion

}
