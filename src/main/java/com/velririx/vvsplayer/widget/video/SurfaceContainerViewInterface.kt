package com.velririx.vvsplayer.widget.video

import android.view.ViewGroup
import androidx.annotation.Keep

/**
 * Interface for the view that holds all the different surface providers (e.g. DRM, clear, ads)
 */
@Keep
interface SurfaceContainerViewInterface {

    /**
     * The different content modes of this view
     */
    @Keep
    enum class ContentMode {
        CLEAR,
        /**
         * Ad playback. When adSurfaceProvider is null, switching to this mode attaches nothing.
         */
        AD,
        DRM,
        /**
         * No provider is attached to surfaceFrame. This mode is used while the shutter covers the
         * video.
         */
        NONE
    }

    /**
     * The surface provider that handles DRM content
     */
    val drmSurfaceProvider: SurfaceProvider

    /**
     * The surface provider that handles clear content
     */
    val clearSurfaceProvider: SurfaceProvider

    /**
     * The surface provider for ads
     */
    val adSurfaceProvider: SurfaceProvider?

    /**
     * The frame that is used to attach (SurfaceView, TextureView) to it
     */
    val surfaceFrame: ViewGroup

    /**
     * Sets the aspect ratio of the [SurfaceView]
     * @param aspectRatio the aspect ratio as a float, the ratio between width/height
     */
    fun setAspectRatio(aspectRatio: Float)

    /**
     * Sets the ad [Surface] to be visible or invisible
     * @param visible true if the ad [Surface] should be shown
     */
    fun setAdVisible(visible: Boolean)

    /** Sets the shutter (the black screen) visible where the [SurfaceView] should be shown when the stream is loaded/skipped
     * @param visible true if the shutter should be displayed
     */
    fun setShutterVisible(visible: Boolean)
}
