/*
 * Receives the VideoSource converted by fetchVvsSource, or a VvsError for any failure path.
 */
package com.velririx.mdsclient

import android.support.annotation.Keep

import com.velririx.commons.VvsError
import com.velririx.commons.models.input.VideoSource

@Keep
interface OnVideoSourceReceivedListener {
    fun onReceived(videoSource: VideoSource)
    fun onFailure(vvsError: VvsError)
}
