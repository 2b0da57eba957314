package analytics

import logging.Logger

/** Records that the user closed the registration wall without registering or logging in. */
object RegWallDismissTracker {
    fun trackDismiss() {
        Logger.tag("Registration Wall").d("Registration wall dismissed")
    }
}
