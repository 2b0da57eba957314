/*
 * Counts app launches in a named preference store and reports whether the rating prompt may still
 * show, which holds while counting is enabled and the count is at most three.
 */
package de.ixviren.mobile.app.legacyui

import preferences.PreferencesProvider

class RatingPromptCounter(storageFactory: PreferencesProvider) {
    private val prefs = storageFactory.getNamedStore("DefaultSharedPrefs")
    private fun incrementCount() = prefs.putInt(PREF_CURRENT_COUNT, getCount() + 1)
    private fun isLimitReached() = getCount() > LIMIT

    fun getCount() = prefs.getInt(PREF_CURRENT_COUNT, 0)
    fun shouldShowPrompt() = prefs.getBoolean(PREF_IS_COUNTING_ENABLED, true) && !isLimitReached()
    fun recordLaunch() {
        if (shouldShowPrompt()) {
            incrementCount()
        }
    }

    fun disable() {
        prefs.putBoolean(PREF_IS_COUNTING_ENABLED, false)
        // Pushing the count past the limit makes the limit check fail too, not only the flag.
        prefs.putInt(PREF_CURRENT_COUNT, LIMIT + 1)
    }

    companion object {
        const val PREF_IS_COUNTING_ENABLED: String = "PREF_IS_COUNTING_ENABLED"
        const val PREF_CURRENT_COUNT: String = "PREF_CURRENT_COUNT"
        private const val LIMIT = 3
    }
}
