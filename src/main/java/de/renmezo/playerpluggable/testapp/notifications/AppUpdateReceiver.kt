/*
 * Reacts to the broadcast Android sends when this app's own package is replaced. It first runs
 * AppUpdateHandler's update step and then sets a boolean in private shared preferences, so the
 * flag is written only after the handler returns.
 */
package de.renmezo.playerpluggable.testapp.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import appupdate.AppUpdateHandler
import logging.LogCategory
import logging.Logger

class AppUpdateReceiver : BroadcastReceiver() {

    companion object {
        private val updateActions = setOf("android.intent.action.MY_PACKAGE_REPLACED")
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Broadcasts with any other action, or with no action at all, return here without doing
        // anything.
        if (!updateActions.contains(intent.action)) return

        Logger.e(LogCategory.GENERIC, "AppUpdateReceiver.onReceive()")
        AppUpdateHandler(context).handleUpdate()

        markAppUpdated(context)
    }

    // Stores a flag so that the app can tell on next start that it was updated
    private fun markAppUpdated(context: Context) {
        try {
            val prefs = context.getSharedPreferences(
                "DefaultSharedPrefs",
                Context.MODE_PRIVATE
            )
            prefs.edit().putBoolean("IS_APP_UPDATED", true).apply()
        } catch (ex: Exception) {
            // A failure to write the flag is only printed, so the receiver still finishes
            // normally.
            ex.printStackTrace()
        }
    }
}
