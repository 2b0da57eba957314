package com.velririx.vvsplayer.player_api

import androidx.annotation.Keep

/**
 * Callback for seek requests by the toolkit.
 */
@Keep
interface ToolkitSeekListener {

    /**
     * Called when the toolkit requests to seek to a new [position].
     */
    fun onSeekRequested(position: Long)
}
