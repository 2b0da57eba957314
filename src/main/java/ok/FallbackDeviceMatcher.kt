package ok

import com.velririx.commons.models.input.VideoReference

/**
 * Defines if playback requires security level fallback for the current device.
 */
interface FallbackDeviceMatcher {

    /**
     * Determines if the level 3 security fallback should be applied to the input video.
     *
     * @param device the device identifier
     * @param model model of the device
     * @return true if the security level fallback should be used
     */
    fun shouldFallback(device: String, model: String, videoReference: VideoReference): Boolean
}
