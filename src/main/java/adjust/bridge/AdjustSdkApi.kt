/*
 * Calls the plugin makes on the SDK wrapper, beyond general tracker control.
 */
package adjust.bridge

import app.easytracker.TrackerController

interface AdjustSdkApi : TrackerController {
    fun trackEvent(eventToken: String)
    fun removeSessionPartnerParameter(key: String)
    fun addSessionPartnerParameter(key: String, value: String)
}
