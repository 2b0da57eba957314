/*
 * Answers device flags from whether Google Play services report SUCCESS: isTablet reads that
 * check, which runs once through lazy on first access and is then cached, while isFireTablet is
 * fixed at false. A failed check logs the status code and its error text.
 */
package caldario

import android.content.Context

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import device2.DeviceFlags

import logging.Logger

class CaldaRio(context: Context) : DeviceFlags {

    override val isTablet: Boolean get() = isGmsAvailable
    override val isFireTablet: Boolean = false

    /**
     * The Context is held until the first read.
     */
    private val lazyAvailable = lazy { context.checkGmsAvailable() }
    private val isGmsAvailable
        get() = lazyAvailable.value

    companion object {
        private fun Context.checkGmsAvailable(): Boolean {
            val availability = GoogleApiAvailability.getInstance()
            val status = availability.isGooglePlayServicesAvailable(this)
            return if (status == ConnectionResult.SUCCESS) {
                true
            } else {
                Logger.log("GMS Services not available. Status[${status}] >> ${availability.getErrorString(status)}")
                false
            }
        }
    }
}
