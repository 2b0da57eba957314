package app.favorites2

import de.ixviren.mobile.channels.Reminder
import kotlinx.coroutines.flow.StateFlow

/**
 * The reminder repository provides [Reminder]s to other features.
 */
interface ReminderRepository {
    /** Saves a new [reminder]. */
    fun addReminder(reminder: Reminder): Boolean

    /** Stores [reminder] so that its alarm can be set; `true` when it is stored. */
    fun saveReminder(reminder: Reminder): Boolean

    /** Deletes an existing [reminder]. */
    fun removeReminder(reminder: Reminder): Boolean

    /** Returns `true` if a reminder with the given [id] exists, `false` otherwise. */
    fun hasReminder(id: String): Boolean

    /** The [StateFlow] that exposes the list of available [Reminder]s. */
    val remindersFlow: StateFlow<List<Reminder>>

    /** Fetches the list of available reminders. */
    fun getReminders(): List<Reminder>
}
