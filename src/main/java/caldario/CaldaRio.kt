package caldario

import android.content.Context

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import device2.DeviceFlags

import logging.Logger

class CaldaRio(context: Context) : DeviceFlags {

    override fun isTablet(): Boolean = isGmsAvailable
    override fun isFireTablet(): Boolean = false

    /**
     * Lazy, so the check and any log line run once, on first query.
     */
    private val lazyAvailable = lazy { context.checkGmsAvailable() }
    private val isGmsAvailable
        get() = lazyAvailable.value

    companion object {
        private fun Context.checkGmsAvailable(): Boolean {
            val availability = GoogleApiAvailability.getInstance()
            val status = availability.g(this)
            // Only SUCCESS counts as available. Any other status is logged and treated as
            // unavailable.
            return if (status == ConnectionResult.SUCCESS) {
                true
            } else {
                Logger.log("GMS Services not available. Status[${status}] >> ${availability.e(status)}")
                false
            }
        }
    }
}
