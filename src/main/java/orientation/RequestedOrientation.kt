/*
 * Closed set of orientation requests, each holding an ActivityInfo code or none. Their toString
 * names appear in request logs. applyOrientation writes the code to the activity.
 * CurrentOrientation has no code, so applying it leaves the activity as it is. The sensor variants
 * allow either direction of portrait or landscape.
 */
package orientation

import android.app.Activity
import android.content.pm.ActivityInfo

sealed class RequestedOrientation(private val orientationCode: Int?) {
    data object CurrentOrientation: RequestedOrientation(null) {
        override fun toString(): String {
            return "CURRENT"
        }
    }
    data object LandscapeOrientation: RequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
        override fun toString(): String {
            return "LANDSCAPE"
        }
    }
    data object PortraitOrientation: RequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
        override fun toString(): String {
            return "PORTRAIT"
        }
    }
    data object UnspecifiedOrientation: RequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED) {
        override fun toString(): String {
            return "UNSPECIFIED"
        }
    }

    /**
     * Writes only when the code differs from the activity's current requested orientation, so
     * repeated requests make no redundant assignment.
     */
    fun applyOrientation(activity: Activity) {
        orientationCode?.let { orientation ->
            if (activity.requestedOrientation != orientation) {
                activity.requestedOrientation = orientation
            }
        }
    }
}
