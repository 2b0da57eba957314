/*
 * Public tracking API: events, media events (as a map or a JSON string), screens and extra context
 * go in, and tracker state comes out as a StateFlow. The one-shot getState and the setConsent form
 * that takes vendors and purposes are deprecated.
 */
package app.easytracker2

import app.easytracker.ConsentPurposes
import app.easytracker.Vendor
import kotlinx.coroutines.flow.StateFlow

interface EasyTracker {
    fun trackEvent(name: String, payload: Map<String, Any?>)
    fun trackMediaEvent(name: String, payload: Map<String, Any?>)
    fun trackJsonMediaEvent(name: String, payload: String)
    fun trackScreen(name: String, payload: Map<String, Any?>)
    fun addContext(params: Map<String, Any?>)
    @Deprecated(
        message = "Use getStateUpdates instead",
        level = DeprecationLevel.WARNING,
    )
    fun getState(): EasyTrackerState
    fun getStateUpdates(): StateFlow<EasyTrackerState>
    @Deprecated(
        message = "Use setConsent with EasyTrackerConsent",
        level = DeprecationLevel.WARNING,
    )
    fun setConsent(vendors: List<Vendor>, purposes: ConsentPurposes)
}
