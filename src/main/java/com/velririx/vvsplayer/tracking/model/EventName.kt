/*
 * Names the kinds of player tracking event. Each constant serializes as its SerialName display
 * string rather than its constant name, so AD_BEGIN is written as "Ad Begin", and these strings
 * become the event name value in TrackingEvent's query map.
 */
package com.velririx.vvsplayer.tracking.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Keep stops code shrinking from removing or renaming these constants.
 */
@Serializable
@Keep
internal enum class EventName {
    @SerialName("Lifecycle Create")
    LIFECYCLE_CREATE,

    @SerialName("Lifecycle Start")
    LIFECYCLE_START,

    @SerialName("Content Begin")
    CONTENT_BEGIN,

    @SerialName("Content Complete")
    CONTENT_COMPLETE,

    @SerialName("Pause")
    PAUSE,

    @SerialName("Position Seek")
    POSITION_SEEK,

    @SerialName("Lifecycle End")
    LIFECYCLE_END,

    @SerialName("Lifecycle Abort")
    LIFECYCLE_ABORT,

    @SerialName("Ad Begin")
    AD_BEGIN,

    @SerialName("First Quartile")
    FIRST_QUARTILE,

    @SerialName("Midpoint")
    MIDPOINT,

    @SerialName("Third Quartile")
    THIRD_QUARTILE,

    @SerialName("Ad Complete")
    AD_COMPLETE,

    @SerialName("Ad Omit")
    AD_OMIT,

    @SerialName("Error")
    ERROR,

    @SerialName("Quality Switch")
    QUALITY_SWITCH
}
