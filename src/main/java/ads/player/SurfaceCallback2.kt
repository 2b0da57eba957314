/*
 * Declares the callbacks for a rendering surface being created and destroyed.
 */
package ads.player

import android.view.Surface

interface SurfaceCallback2 {

    fun onSurfaceCreated(surface: Surface)
    fun onSurfaceDestroyed()
}
