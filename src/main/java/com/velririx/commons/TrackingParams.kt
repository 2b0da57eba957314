/*
 * Supplies fixed parameter names for analytics events and a helper that turns millisecond
 * positions into seconds text. @Keep prevents code shrinking from removing or renaming the object.
 */
package com.velririx.commons

import androidx.annotation.Keep
import java.util.Locale

/*
   Holds object with constant values for analytics events.
 */
@Keep
object TrackingParams {
    const val VIDEO_URL = "videoURL"
    const val ID = "id"
    const val VAS_LIFECYCLE_ID = "vasLifecycleId"
    const val POSITION = "position"
    const val FROM_POSITION = "fromPosition"
    const val ERROR_MESSAGE = "errorMessage"
    const val ERROR_CODE = "errorCode"
    const val ERROR_TYPE = "errorType"
    const val IS_IN_FULLSCREEN = "isInFullscreen"
    const val AD_POSITION_INDEX = "adPositionIndex"
    const val AD_ROLL_NAME = "adRollName"
    const val CONTENT_ID = "contentId"
    const val CONTENT_SOURCE_ID = "contentSourceId"
    const val DRM_CONTAINER = "drmContainer"
    const val AD_URL = "adUrl"
    const val AD_ID = "adId"
    const val AD_ROLL_INDEX = "adRollIndex"
    const val LIFECYCLE_ABORT_REASON = "lifecycleAbortReason"
    /**
     * Matches what convertToSecondsString returns for 0 ms.
     */
    const val ZERO_POSITION = "0.00"

    /*
      Converts milliseconds to seconds with two decimals.
     */
    fun convertToSecondsString(timeInMillis: Long): String {
        // Example: 1234 ms becomes 1.234 seconds, printed as "1.23". Locale.US forces a dot as the
        // decimal separator whatever the device locale is.
        return String.format(Locale.US, "%.2f", timeInMillis / 1_000.toDouble())
    }
}
