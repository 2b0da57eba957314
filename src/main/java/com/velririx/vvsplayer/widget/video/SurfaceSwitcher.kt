package com.velririx.vvsplayer.widget.video

/**
 * Handles the different video modes (e.g. content or ad)
 */
internal interface SurfaceSwitcher {
    /**
     * The different video modes (e.g. content or ad)
     */
    enum class VideoMode {
        /**
         * CONTENT picks the DRM or clear surface from isVideoWithDrm. SHUTTER shows the black
         * shutter with no surface attached.
         */
        CONTENT, AD, SHUTTER
    }

    /**
     * Switches the video surfaces to match the given mode
     * @param mode the [VideoMode]
     * @param isVideoWithDrm is the content streamed with drm protection
     */
    fun switchVideoMode(
        mode: VideoMode, isVideoWithDrm: Boolean
    )


    /**
     * The [SurfaceContainerViewInterface] holds all the different surface providers (e.g. DRM, clear, ads)
     *
     */
    val surfaceContainer: SurfaceContainerViewInterface?

    /**
     * Set the callback that handles clear and drm protected content
     */
    fun setClearCallback(callback: SurfaceCallback)
}
