/*
 * Immutable snapshot of client lifecycle, consent, queue and last-error status; the defaults
 * describe a fresh client, and the is-prefixed getters mirror the boolean fields.
 */
package app.easytracker2

import app.easytracker.TrackerException

data class EasyTrackerState(
    val isInitializingJsBridge: Boolean = false,
    val jsApiCreated: Boolean = false,
    val destroyed: Boolean = false,
    val consentApplied: Boolean = false,
    val queueSize: Int = 0,
    val isQueueFull: Boolean = false,
    val queueFlushedItemCount: Int? = null,
    val lastError: TrackerException? = null
) {
    val isJsApiCreated: Boolean get() = jsApiCreated
    val isDestroyed: Boolean get() = destroyed
    val isConsentApplied: Boolean get() = consentApplied
}
