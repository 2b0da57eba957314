/*
 * Forwards an activity's lifecycle to an external library: ON_CREATE passes the activity,
 * identifier and debug flag, each ON_START makes a no-argument call, and ON_DESTROY unregisters
 * and makes a final call. The observer is added only if tracking was enabled at construction,
 * otherwise none of these calls happen.
 */
package de.renmezo.tracking.tracker.agof

import android.app.Activity
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent

import de.renmezo.pluggable.core.errors.ErrorReporter
import de.renmezo.pluggable.core.tracking.TrackingEnabledState

class AgofSurvey(
        private val activity: Activity,
        private val lifecycle: Lifecycle,
        private val applicationIdentifier: String,
        trackingEnabledState: TrackingEnabledState,
        private val debugEnabled: Boolean
) : LifecycleObserver {
    init {
        if (trackingEnabledState.isEnabled()) {
            lifecycle.addObserver(this)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun initSession() {
        try {
            de.interrogare.lib.b_2.a(activity, applicationIdentifier, debugEnabled)
        } catch (e: Exception) {
            d.a.a_2.b(e)
            ErrorReporter.report(e, null)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun startSession() {
        try {
            de.interrogare.lib.b_2.a()
        } catch (e: Exception) {
            d.a.a_2.b(e)
            ErrorReporter.report(e, null)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun terminateSession() {
        // Unregistering first means this instance receives no further events from this lifecycle.
        lifecycle.removeObserver(this)
        de.interrogare.lib.b_2.b()
    }
}
