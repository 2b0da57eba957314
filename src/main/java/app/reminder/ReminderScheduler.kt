/*
 * Contract: register the permission launcher first, then schedule reminders.
 */
package app.reminder

import de.ixviren.mobile.channels.Reminder

interface ReminderScheduler {
    fun registerPermissionLauncher()

    fun schedule(reminder: Reminder)
}
