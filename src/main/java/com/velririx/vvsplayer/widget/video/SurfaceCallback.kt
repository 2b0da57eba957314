package com.velririx.vvsplayer.widget.video

import android.view.Surface
import androidx.annotation.Keep

/**
 * Told when the surface that a provider attached is ready to draw on, and when it is gone.
 */
@Keep
interface SurfaceCallback {
    fun onSurfaceCreated(surface: Surface)

    fun onSurfaceDestroyed()
}
