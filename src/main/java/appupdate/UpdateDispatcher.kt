package appupdate

import android.content.Context
import config.model.UpdateNotice

/**
 * Decides whether the update notice fetched at start is shown. A forced update is always shown. An
 * optional one is shown until the user has put it off ([onUpdateDispatch] after "later"); the same
 * notice is then skipped at the next starts, a new notice is shown again.
 */
class UpdateDispatcher(context: Context) {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    @Volatile
    private var lastNotice: UpdateNotice? = null

    fun canSkipUpdate(updateNotice: UpdateNotice): Boolean {
        lastNotice = updateNotice
        return !updateNotice.forcedUpdate && preferences.getString(KEY_POSTPONED_NOTICE, null) == updateNotice.message
    }

    /** The user went on without updating: the notice last checked is put off. */
    fun onUpdateDispatch() {
        val notice = lastNotice ?: return
        if (!notice.forcedUpdate) {
            preferences.edit().putString(KEY_POSTPONED_NOTICE, notice.message).apply()
        }
    }

    private companion object {
        const val PREFERENCES_NAME = "app_update"
        const val KEY_POSTPONED_NOTICE = "postponed_notice"
    }
}
