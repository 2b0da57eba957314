/*
 * Opens the deeplink carried by a Braze notification-open broadcast. onReceive filters on the
 * action suffix and passes the "uri" extra to openDeeplink. For a non-empty link, openDeeplink
 * builds an intent from the link's scheme. For a null or empty link, it falls back to the joyn
 * scheme string resource. Launch failures are reported to ErrorReporter and Timber instead of
 * being thrown.
 */
package de.renmezo.playerpluggable.testapp.notifications

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import logging.LogCategory
import logging.Logger
import de.renmezo.prirodor.R
import strings.StringChecks
import reporting.ErrorReporter
import timber.log.Timber

class BrazePushReceiver : BroadcastReceiver() {

 companion object

 override fun onReceive(context: Context, intent: Intent) {
     Logger.e(LogCategory.GENERIC, "BrazePushReceiver.onReceive()")
     val action = intent.action
     // The match uses endsWith, so an action with any prefix before this suffix qualifies.
     if (action != null && action.endsWith("APPBOY_NOTIFICATION_OPENED")) {
         openDeeplink(context, intent.getStringExtra("uri"))
     }
 }

 private fun openDeeplink(context: Context?, deeplink: String?): Unit? = context?.run {
         if (StringChecks.isNotNullOrEmpty(deeplink)) {
             try {
                 val uri = Uri.parse(deeplink)
                 // Schemes are matched by substring, ignoring case, and "https" is checked first.
                 // So "HTTPS" gives ACTION_VIEW, "joyn" gets the custom action, and any other
                 // scheme, or a missing one, also gets ACTION_VIEW.
                 val deeplinkIntent = when {
                     uri.scheme?.contains("https", ignoreCase = true) == true -> Intent(Intent.ACTION_VIEW)
                     uri.scheme?.contains("joyn", ignoreCase = true) == true -> Intent("de.ixviren.action.DEEPLINK")
                     else -> Intent(Intent.ACTION_VIEW)
                 }
                 deeplinkIntent.apply {
                     // NEW_TASK is needed because the activity is started from a receiver context
                     // rather than an Activity.
                     flags =
                         Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                     data = uri
                 }
                 startActivity(deeplinkIntent)
             } catch (ex: Exception) {
                 val errorMsg = "Unable to parse $deeplink to Uri"
                 ErrorReporter.report(ex, errorMsg)
                 Timber.e(ex, errorMsg)
             }

         } else {
             val deeplinkSchemeJoyn = getString(R.string.deeplink_scheme_joyn)
             val joynIntent = Intent(Intent.ACTION_VIEW)
             joynIntent.apply {
                 flags =
                     Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                 data = Uri.parse(deeplinkSchemeJoyn)
             }
             // No activity may be registered for the joyn scheme, so the start is guarded
             try {
                 startActivity(joynIntent)
             } catch (ex: ActivityNotFoundException) {
                 val errorMsg =
                     "Unable to find any activity that can handle `$deeplinkSchemeJoyn`" +
                             " deeplink with android.intent.action.VIEW action"
                 ErrorReporter.report(ex, errorMsg)
                 Timber.e(ex, errorMsg)
             }
         }
 }
}
