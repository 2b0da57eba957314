// Stand-in for the player SDK's surface provider (the SDK's renderer is not rebuilt): the surface container
// creates its providers and the surface switcher attaches, detaches and releases them; with no renderer there is
// no surface to draw on, so these do nothing and the callback is never told of a surface.
package com.velririx.vvsplayer.widget.video

import android.view.ViewGroup

interface SurfaceProvider {
    fun attach(surfaceFrame: ViewGroup, callback: SurfaceCallback) {}

    fun detach(surfaceFrame: ViewGroup) {}

    fun release() {}
}
