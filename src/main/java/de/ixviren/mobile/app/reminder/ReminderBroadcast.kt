package de.ixviren.mobile.app.reminder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.di2.AppComponent
import app.favorites2.ReminderRepository
import app.locator.ServiceLocator
import app.reminder.ReminderNotifier
import de.ixviren.mobile.channels.Reminder
import de.renmezo.prirodor.R
import java.util.concurrent.TimeUnit
import timeutil.currentMillis

/**
 * Fires a programme reminder that AlarmReminderScheduler set: posts its notification (a tap opens
 * the channel's live page) and drops the reminder that just fired.
 */
class ReminderBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != "joyn.intent.action.REMINDER") return
        @Suppress("DEPRECATION")
        val reminder = intent.getParcelableExtra<Reminder>("key_reminder") ?: return
        ReminderNotifier.showNotification(
            context,
            body = buildText(reminder, context),
            brandId = reminder.channelId,
            notificationId = reminder.id.hashCode(),
        )
        ServiceLocator.get(context, AppComponent::class.java).services[ReminderRepository::class.java]
            .removeReminder(reminder)
    }

    /** More than 4 minutes left shows the 5-minute text, less the "starts soon" text. */
    private fun buildText(reminder: Reminder, context: Context): String =
        if (reminder.startsAt - currentMillis() > TimeUnit.MINUTES.toMillis(4)) {
            context.getString(R.string.reminder_program_starts_in_x_min, reminder.title, 5)
        } else {
            context.getString(R.string.reminder_program_starts_soon, reminder.title)
        }
}
