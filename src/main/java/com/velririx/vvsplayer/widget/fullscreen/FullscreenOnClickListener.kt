package com.velririx.vvsplayer.widget.fullscreen

import androidx.annotation.Keep

import com.velririx.vvsplayer.widget.FullscreenButton

/**
 * Listener to get notified when a [FullscreenButton] was clicked.
 */
@Keep
interface FullscreenOnClickListener {

    /**
     * Called when the [FullscreenButton] was clicked.
     *
     * @param fullscreenButton the clicked [FullscreenButton].
     */
    fun onClicked(fullscreenButton: FullscreenButton)
}
