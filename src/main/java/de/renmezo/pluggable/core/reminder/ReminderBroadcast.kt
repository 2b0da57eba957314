/*
 * Handles the reminder broadcast. For the reminder action it reads the Reminder extra, starts
 * EpgNowIntent as if from a notification with a start message, and then cancels that reminder in
 * ReminderScheduler. Any other action is ignored.
 */
package de.renmezo.pluggable.core.reminder

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import de.renmezo.pluggable.core.R
import x9.now
import yf0.EpgNowIntent
import yf0.log
import java.util.concurrent.TimeUnit

class ReminderBroadcast : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        log("Broadcast :: onReceive with ${intent.extras?.keySet()?.map { it to intent.extras?.get(it) }}")
        when (intent.action) {
            "joyn.intent.action.REMINDER" -> {
                // The cast throws if the extra is missing or is not a Reminder.
                val reminder =
                    intent.getParcelableExtra<Parcelable>("key_reminder") as Reminder

                val scheduler = ReminderScheduler.get(context)

                // The request code is the hash of the id's string, so each reminder id maps to a
                // fixed code.
                EpgNowIntent.start(
                    context = context,
                    startedFromNotification = true,
                    content = buildText(reminder, context),
                    channelId = reminder.channelId,
                    requestCode = reminder.id.toString().hashCode(),
                )

                scheduler.cancel(reminder.id)
            }
        }
    }

    private fun buildText(
        reminder: Reminder,
        context: Context,
    ): String {
        val toStartInMillis = reminder.startsAt.minus(now())

        // With more than four minutes left, the "starts in" text always shows 5. For example, 4.5
        // minutes left still reads as 5 minutes, and 3 minutes left gives the "starts soon" text.
        return if (toStartInMillis > TimeUnit.MINUTES.toMillis(4)) {
            context.getString(
                R.string.reminder_program_starts_in_x_min,
                reminder.title,
                5
            )
        } else {
            context.getString(R.string.reminder_program_starts_soon, reminder.title)
        }
    }

    companion object
}
