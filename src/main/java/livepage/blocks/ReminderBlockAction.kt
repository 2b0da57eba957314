package livepage.blocks

import app.page.NavigationAction
import de.ixviren.mobile.channels.Reminder

/** A block of the live page hands [reminders] to the page to be scheduled or cancelled. */
data class ReminderBlockAction(val reminders: List<Reminder>) : NavigationAction
