package com.velririx.commons.models.output

import androidx.annotation.Keep

/**
 * A pod of ads (an ad break) as the tool-kit reports its start: its duration in milliseconds.
 */
@Keep
data class AdPod(val duration: Long) {
    /**
     * convert AdPod to map, with the keys named as AdUnit's map names them
     */
    fun asMap(): Map<String, Any> = mapOf("duration" to duration)
}
