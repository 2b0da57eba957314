package com.velririx.vvsplayer.player_api

import androidx.annotation.Keep
import com.velririx.commons.error.ToolkitError
import com.velririx.commons.models.input.VideoSource

/**
 * Told by the player tool-kit when it fails and when it switches the player to another source.
 */
@Keep
interface ToolkitListener {
    fun onToolkitError(error: ToolkitError)

    fun onChangeSource(videoSource: VideoSource, isMainContent: Boolean)
}
