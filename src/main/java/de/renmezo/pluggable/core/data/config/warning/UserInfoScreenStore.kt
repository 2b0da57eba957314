/*
 * Persists, per info screen id, how often the screen has been displayed and when it was last
 * displayed, in a key-value storage. Each id maps to two keys, built from the id with spaces
 * removed plus a count or timestamp suffix. saveDisplayToUser increments the count and stamps the
 * time. getCount and getLastDisplay return 0 and -1 when nothing is stored.
 */
package de.renmezo.pluggable.core.data.config.warning

import logging.Logger

import storage.KeyValueStorage

import common.CurrentDateProvider

class UserInfoScreenStore(private val joynStorage: KeyValueStorage) {

    companion object {
        const val COUNT_SUFFIX = "_count"
        const val LAST_DISPLAY_SUFFIX = "_timestamp"
        const val COUNT_DEFAULT_VALUE = 0
        const val NO_VALUE_LONG = -1L
    }

    fun saveDisplayToUser(userScreenId: String, currentTimeInMillis: Long = CurrentDateProvider.now().time) {
        val userScreenIdKey = UserScreenId(userScreenId)

        // error throws IllegalStateException, so saving an id longer than 70 characters fails
        // before any key is written.
        if (userScreenIdKey.isValid().not()) {
            error("User screen ID is invalid: $userScreenId has more than 70 characters")
        }

        val counterKrateKey = countKey(userScreenIdKey)
        val lastTimeDisplayedKrateKey = lastTimeDisplayedKey(userScreenIdKey)
        val currentCount = getCount(userScreenIdKey)

        // Once the count reaches 5000, further displays are no longer stored
        if (currentCount == 5000) return

        // Once the cap returns early, the timestamp is not updated either, so both values stay as
        // written at the 5000th display.
        joynStorage.putInt(counterKrateKey, currentCount + 1)
        joynStorage.putLong(lastTimeDisplayedKrateKey, currentTimeInMillis)
    }

    fun getCount(userScreenIdKey: UserScreenId): Int {
        val counterKrateKey = countKey(userScreenIdKey)
        val storedCount = joynStorage.getInt(counterKrateKey, COUNT_DEFAULT_VALUE)
        Logger.instance.tag("GeneralUserWarning").log("UserInfoScreenStore: Stored count is $storedCount for screen id: $userScreenIdKey")
        return storedCount
    }

    fun getLastDisplay(userScreenIdKey: UserScreenId): Long {
        val lastTimeDisplayedKrateKey = lastTimeDisplayedKey(userScreenIdKey)
        val lastDisplayTimeStamp = joynStorage.getLong(lastTimeDisplayedKrateKey, NO_VALUE_LONG)
        Logger.instance.tag("GeneralUserWarning").log("UserInfoScreenStore: Stored last display is $lastDisplayTimeStamp for screen id: $userScreenIdKey")
        return lastDisplayTimeStamp
    }

    /**
     * Validity is only checked on save; getCount and getLastDisplay accept ids of any length.
     */
    data class UserScreenId(val userScreenId: String) {
        fun isValid(): Boolean {
            return userScreenId.length <= 70
        }
    }

    private fun countKey(userScreenId: UserScreenId): String {
        val userScreenIdCleared = stripAllBlanks(userScreenId.userScreenId)
        return "$userScreenIdCleared$COUNT_SUFFIX"
    }

    private fun lastTimeDisplayedKey(userScreenId: UserScreenId): String {
        val userScreenIdCleared = stripAllBlanks(userScreenId.userScreenId)
        return "$userScreenIdCleared$LAST_DISPLAY_SUFFIX"
    }

    /**
     * Only space characters are removed, so "a b" and "ab" share storage keys, and tabs or other
     * whitespace are kept.
     */
    private fun stripAllBlanks(toString: String): String {
        return toString.replace(" ", "")
    }
}
