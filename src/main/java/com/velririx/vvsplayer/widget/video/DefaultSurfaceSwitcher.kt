/*
 * Chooses which surface provider is attached to the container's surface frame for the current
 * video mode. Callers attach a container, set the clear callback and then call switchVideoMode.
 * That method toggles the ad and shutter views and delegates to switchContentMode.
 * switchContentMode detaches the other providers before attaching the one for the mode, so at most
 * one provider holds the frame. Every call is a no-op while no container is attached, and release
 * frees all three providers and drops the container.
 */
package com.velririx.vvsplayer.widget.video

import logging.Logger

internal class DefaultSurfaceSwitcher : SurfaceSwitcher {

    override var surfaceContainer: SurfaceContainerViewInterface? = null

    /**
     * The clear and DRM providers share this callback, and both modes dereference it with !!, so
     * setClearCallback must come before switching to either mode.
     */
    private var clearCallback: SurfaceCallback? = null
    private var adCallback: SurfaceCallback? = null

    fun attachSurfaceContainer(view: SurfaceContainerViewInterface) {
        surfaceContainer = view
    }

    fun release() {
        surfaceContainer?.run {
            adSurfaceProvider?.release()
            clearSurfaceProvider.release()
            drmSurfaceProvider.release()
        }
        // Clearing the container after release turns later switch calls into no-ops.
        surfaceContainer = null
    }

    override fun switchVideoMode(mode: SurfaceSwitcher.VideoMode, isVideoWithDrm: Boolean) {
        Logger.instance.d("switchVideoMode(${mode.name})")
        surfaceContainer?.let { view ->
            when (mode) {
                SurfaceSwitcher.VideoMode.CONTENT -> {
                    view.setAdVisible(false)
                    view.setShutterVisible(false)
                    // With isVideoWithDrm true the DRM provider is attached; with false the clear
                    // provider is attached.
                    switchContentMode(
                        if (isVideoWithDrm) SurfaceContainerViewInterface.ContentMode.DRM
                        else
                            SurfaceContainerViewInterface.ContentMode.CLEAR
                    )
                }
                // Shutter mode leaves the ad frame's visibility as it was and detaches every
                // provider.
                SurfaceSwitcher.VideoMode.SHUTTER -> {
                    view.setShutterVisible(true)
                    switchContentMode(SurfaceContainerViewInterface.ContentMode.NONE)
                }
                SurfaceSwitcher.VideoMode.AD -> {
                    view.setAdVisible(true)
                    view.setShutterVisible(false)
                    switchContentMode(SurfaceContainerViewInterface.ContentMode.AD)
                }
            }
        }
    }

    override fun setClearCallback(callback: SurfaceCallback) {
        this.clearCallback = callback
    }

    fun switchContentMode(mode: SurfaceContainerViewInterface.ContentMode) {
        Logger.instance.d("switchContentMode(${mode.name})")
        surfaceContainer?.let { view ->
            val surfaceContainer = view.surfaceFrame
            when (mode) {
                SurfaceContainerViewInterface.ContentMode.AD -> {
                    view.clearSurfaceProvider.detach(surfaceContainer)
                    view.drmSurfaceProvider.detach(surfaceContainer)
                    // The ad provider is attached only when an ad callback is present; otherwise
                    // the frame is left with no provider.
                    adCallback?.let { view.adSurfaceProvider?.attach(surfaceContainer, it) }
                }

                SurfaceContainerViewInterface.ContentMode.CLEAR -> {
                    view.adSurfaceProvider?.detach(surfaceContainer)
                    view.drmSurfaceProvider.detach(surfaceContainer)
                    view.clearSurfaceProvider.attach(surfaceContainer, clearCallback!!)
                }

                SurfaceContainerViewInterface.ContentMode.DRM -> {
                    view.adSurfaceProvider?.detach(surfaceContainer)
                    view.clearSurfaceProvider.detach(surfaceContainer)
                    view.drmSurfaceProvider.attach(surfaceContainer, clearCallback!!)
                }

                SurfaceContainerViewInterface.ContentMode.NONE -> {
                    view.adSurfaceProvider?.detach(surfaceContainer)
                    view.clearSurfaceProvider.detach(surfaceContainer)
                    view.drmSurfaceProvider.detach(surfaceContainer)
                }
            }
        }
    }
}
