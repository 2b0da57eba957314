package com.velririx.commons.models.input

/**
 * The streaming protocol of a [VideoSource]; the MDS clients look the protocols up by their
 * lowercased names in the service's url map.
 */
enum class VideoProtocol {
    DASH, HLS, SMOOTH_STREAMING, MP4, OTHER
}
