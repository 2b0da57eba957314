package com.velririx.vvsplayer.toolkit

import androidx.annotation.Keep
import com.velririx.commons.error.ToolkitError
import com.velririx.commons.models.input.VideoSource

/**
 * Gets the result of a content load: the video source with its entitlement token, or the error.
 */
@Keep
interface OnVideoDataReceivedListener {
    fun onReceived(videoSource: VideoSource, entitlementJwt: String, isMainContent: Boolean)

    fun onFailure(toolkitError: ToolkitError)
}
