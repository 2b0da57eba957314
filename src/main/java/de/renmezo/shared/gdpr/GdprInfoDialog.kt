/*
 * Shows a one-time info dialog when the observed lifecycle reaches ON_CREATE. The constructor
 * registers the instance as an observer; the handler checks a boolean preference, shows the dialog
 * and sets the flag only if it was unset, then unregisters itself, so each instance acts at most
 * once.
 */
package de.renmezo.shared.gdpr

import android.app.Activity
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleObserver
import android.arch.lifecycle.OnLifecycleEvent
import android.content.SharedPreferences

import androidx.core.content.edit

import de.renmezo.shared.R
import de.renmezo.tracking.api.Tracker
import de.renmezo.tracking.api.TrackingEvent

@Suppress("unused")
class GdprInfoDialog(
        private val activity: Activity,
        private val lifecycle: Lifecycle,
        private val sharedPreferences: SharedPreferences,
        private val tracker: Tracker
) : LifecycleObserver {
    init {
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun showDialogOnFirstAppStart() {
        if (!sharedPreferences.getBoolean("gdpr_info_displayed", false)) {
            GdprDialog(
                    context = activity,
                    titleText = activity.getString(R.string.gdpr_info_title),
                    messageText = activity.getString(R.string.gdpr_info_message),
                    confirmButtonText = activity.getString(R.string.gdpr_info_button),
                    onConfirmPressed = {
                        tracker.track(TrackingEvent.Consent.EnableComscore)
                    }
            ).show()

            // The flag is written right after show(), not in onConfirmPressed, so the dialog
            // counts as displayed even if never confirmed; only confirming sends the consent
            // event.
            sharedPreferences.edit {
                putBoolean("gdpr_info_displayed", true)
            }
        }

        lifecycle.removeObserver(this)
    }

    companion object
}
