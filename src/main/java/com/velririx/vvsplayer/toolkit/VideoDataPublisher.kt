package com.velririx.vvsplayer.toolkit

import logging.Logger
import com.velririx.commons.models.input.VideoSource

/**
 * Ensures the final [VideoSource] and entitlement JWT are published together to [OnVideoDataReceivedListener].
 *
 * This acts as a barrier: it only emits the result once both async outputs are available.
 *
 * @param videoDataReceivedListener callback invoked when both VideoSource and entitlement JWT are ready.
 * @param entitlementJwt optional pre-fetched entitlement JWT.
 */
internal class VideoDataPublisher(
    private val videoDataReceivedListener: OnVideoDataReceivedListener,
    private var entitlementJwt: String? = null
) {
    /**
     * Neither value is ever cleared, so once both are set every further call emits again with the
     * latest values.
     */
    private var videoSource: VideoSource? = null
    private var isMainContent: Boolean? = null

    /**
     * Call this when entitlement JWT becomes available.
     */
    fun onEntitlementReceived(entitlementJwt: String) {
        Logger.tag("PlayerCoreFlow").info("VideoDataPublisher -> onEntitlementReceived()")
        // If a JWT was passed to the constructor, the first onVideoSourceReceived call already
        // emits.
        this.entitlementJwt = entitlementJwt
        emitIfReady()
    }

    /**
     * Call this when the VideoSource is ready.
     */
    fun onVideoSourceReceived(videoSource: VideoSource, isMainContent: Boolean?) {
        Logger.tag("PlayerCoreFlow").info("VideoDataPublisher -> onVideoSourceReceived(): $videoSource")
        this.videoSource = videoSource
        this.isMainContent = isMainContent
        emitIfReady()
    }

    private fun emitIfReady() {
        val entitlement = entitlementJwt
        val source = videoSource
        if (entitlement != null && source != null) {
            Logger.tag("PlayerCoreFlow").info("VideoDataPublisher -> Video data (source + entitlement) emitted")
            // isMainContent is stored together with the source. If it was passed as null, it is
            // reported as false.
            videoDataReceivedListener.onReceived(source, entitlement, isMainContent == true)
        }
    }
}
