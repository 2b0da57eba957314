package app.warning

import app.core2.now
import app.logging.debug
import preferences.PreferencesProvider

class UserScreenCounter(storageFactory: PreferencesProvider) {

    private val logger by createDelegate()

    private val sharedPrefs = storageFactory.getNamedStore(DEFAULT_PREFS)

    /**
     * Spaces are stripped, so ids differing only by spaces share the same stored count and
     * timestamp.
     */
    private fun countKey(userScreenId: UserScreenId) = userScreenId.userScreenId.withoutSpaces() + "_count"
    private fun timestampKey(userScreenId: UserScreenId) = userScreenId.userScreenId.withoutSpaces() + "_timestamp"

    private fun String.withoutSpaces() = replace(" ", "")

    // I get the past count, indicating how many time the UserScreen has been displayed to the user
    fun getCount(userScreenId: UserScreenId): Int = sharedPrefs.getInt(countKey(userScreenId), 0)
        .also { results -> logger.debug { "Stored count is $results for screen id: $userScreenId" } }

    // I get the last display time of the UserScreen to the user
    fun getLastDisplayTime(userScreenId: UserScreenId): Long = sharedPrefs.getLong(timestampKey(userScreenId), -1)
        .also { results -> logger.debug { "Stored last display is $results for screen id: $userScreenId" } }

    // I am responsible for recording the display of the UserScreen to the user
    fun recordDisplay(userScreenId: String, currentTimeInMillis: Long = now().time) {
        val screenId = UserScreenId(userScreenId)
        // Ids over 70 characters throw IllegalStateException before anything is read or written.
        if (!screenId.isValid()) error("User screen ID is invalid: $userScreenId has more than 70 characters")

        val count = getCount(screenId)
        // Counting stops at 5000. After that, neither the count nor the last display time changes.
        val weDontExceedTheCountLimit = count != 5000
        if (weDontExceedTheCountLimit) {
            sharedPrefs.putInt(countKey(screenId), count + 1)
            // The timestamp is only written together with a count increment, so both stay in step.
            sharedPrefs.putLong(timestampKey(screenId), currentTimeInMillis)
        }
    }

    data class UserScreenId(val userScreenId: String) {
        fun isValid(): Boolean {
            return userScreenId.length <= 70
        }
    }

    companion object {
        private const val DEFAULT_PREFS = "DefaultSharedPrefs"
    }
}
