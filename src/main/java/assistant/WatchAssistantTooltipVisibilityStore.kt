package assistant

import android.content.Context

/**
 * Remembers whether the user dismissed the watch assistant tooltip: until then it may show; once
 * dismissed it stays hidden, across starts of the app.
 */
class WatchAssistantTooltipVisibilityStore(context: Context) {
    private val preferences = context.applicationContext.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)

    fun shouldShow(): Boolean = !preferences.getBoolean(KEY_DISMISSED, false)

    fun dismiss() {
        preferences.edit().putBoolean(KEY_DISMISSED, true).apply()
    }

    /** The watch assistant's selection screen is open: the user has found the assistant, so its tooltip stays hidden from now on. */
    fun scheduleWatchAssistanceViewModel() = dismiss()

    private companion object {
        const val PREFERENCES = "watch_assistant_tooltip"
        const val KEY_DISMISSED = "dismissed"
    }
}
