package app.favorites2

import android.content.Context
import de.ixviren.mobile.channels.Reminder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/**
 * The programme reminders the user has set, kept in the app's preferences so that they outlive the
 * process (their alarms do too). [addReminder] answers whether the reminder is set already: the
 * scheduler then cancels it instead of setting it again.
 */
class PreferencesReminderRepository(context: Context) : ReminderRepository {
    private val preferences = context.getSharedPreferences("reminders", Context.MODE_PRIVATE)
    private val serializer = ListSerializer(Reminder.serializer())
    private val reminders = MutableStateFlow(load())

    override val remindersFlow: StateFlow<List<Reminder>> = reminders.asStateFlow()

    private fun load(): List<Reminder> =
        preferences.getString(KEY, null)?.let { Json.decodeFromString(serializer, it) }.orEmpty()

    private fun store(list: List<Reminder>) {
        preferences.edit().putString(KEY, Json.encodeToString(serializer, list)).apply()
        reminders.value = list
    }

    override fun addReminder(reminder: Reminder): Boolean = hasReminder(reminder.id)

    override fun saveReminder(reminder: Reminder): Boolean {
        store(reminders.value.filterNot { it.id == reminder.id } + reminder)
        return true
    }

    override fun removeReminder(reminder: Reminder): Boolean {
        if (!hasReminder(reminder.id)) return false
        store(reminders.value.filterNot { it.id == reminder.id })
        return true
    }

    override fun hasReminder(id: String): Boolean = reminders.value.any { it.id == id }

    override fun getReminders(): List<Reminder> = reminders.value

    private companion object {
        const val KEY = "reminders"
    }
}
