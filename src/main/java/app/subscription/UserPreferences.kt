/*
 * Persists the current user's profile fields in one named key-value store and reads them back
 * through the UserStorage interface. saveUser writes each field from a UserState, and clearSession
 * removes those keys along with the deletion flag. The getters read from the store on every access
 * rather than caching, and the boolean and int ones fall back to false or 0 when nothing was
 * saved.
 */
package app.subscription

import app.session2.UserState
import app.session2.UserStorage
import preferences.PreferencesProvider

class UserPreferences(storageFactory: PreferencesProvider) : UserStorage {
    private companion object {
        private const val STORE_NAME = "DefaultSharedPrefs"

        private const val USERNAME_KEY = "username"
        private const val START_TAB_KEY = "user_start_tab_key"
        private const val PLUS_STATUS_KEY = "PLUS_STATUS_KEY"
        private const val ACCOUNT_DELETION_REQUESTED = "account_deletion_requested"
        private const val JOYN_ACCOUNT_ID_KEY = "joyn_user_account_id_key"
        private const val STATE = "state"
        private const val USER_AVATAR_ID_KEY = "user_avatar_color"
        private const val IS_LOGGED_IN_KEY = "LOGGED_IN_KEY"
    }

    /**
     * Opened once per instance, so every getter and writer below shares this one store and its key
     * namespace.
     */
    private val storage = storageFactory.getNamedStore(STORE_NAME)

    override val email: String?
        get() = storage.getString(USERNAME_KEY)

    override val startTabPath: String?
        get() = storage.getString(START_TAB_KEY)

    override fun hasPlus(): Boolean = storage.getBoolean(PLUS_STATUS_KEY, default = false)

    override val isAccountDeletionRequested: Boolean
        get() = storage.getBoolean(ACCOUNT_DELETION_REQUESTED, default = false)

    override val accountId: String?
        get() = storage.getString(JOYN_ACCOUNT_ID_KEY)

    override val state: String?
        get() = storage.getString(STATE)

    /**
     * 0 is both the read fallback and the value saveUser writes for a non-registered user or a
     * missing avatar, so callers cannot tell those two cases apart.
     */
    override val avatarId: Int
        get() = storage.getInt(USER_AVATAR_ID_KEY, 0)

    /**
     * Removes every key that saveUser writes, plus the flag set by setAccountDeletionRequested, so
     * afterwards each getter returns its fallback.
     */
    fun clearSession() {
        storage.remove(STATE)
        storage.remove(USERNAME_KEY)
        storage.remove(ACCOUNT_DELETION_REQUESTED)
        storage.remove(IS_LOGGED_IN_KEY)
        storage.remove(PLUS_STATUS_KEY)
        storage.remove(JOYN_ACCOUNT_ID_KEY)
        storage.remove(START_TAB_KEY)
        storage.remove(USER_AVATAR_ID_KEY)
    }

    fun setAccountDeletionRequested(deletionRequested: Boolean) {
        storage.putBoolean(ACCOUNT_DELETION_REQUESTED, deletionRequested)
    }

    /**
     * Only a RegisteredState supplies email, Plus flag, account id, start tab and avatar. Any
     * other UserState writes null, false or 0 for them, so saving an anonymous user overwrites
     * earlier registered data. For example, a stored Plus flag of true becomes false, while state
     * is still written from the new user.
     */
    fun saveUser(user: UserState) {
        storage.putString(STATE, user.state)
        storage.putString(USERNAME_KEY, (user as? UserState.RegisteredState)?.email)
        storage.putBoolean(
            IS_LOGGED_IN_KEY,
            (user as? UserState.RegisteredState) != null,
        )
        storage.putBoolean(
            PLUS_STATUS_KEY,
            (user as? UserState.RegisteredState)?.hasPlus == true,
        )
        storage.putString(
            JOYN_ACCOUNT_ID_KEY,
            (user as? UserState.RegisteredState)?.accountId,
        )
        storage.putString(
            START_TAB_KEY,
            (user as? UserState.RegisteredState)?.startTabPath,
        )
        storage.putInt(
            USER_AVATAR_ID_KEY,
            (user as? UserState.RegisteredState)?.avatar?.color ?: 0,
        )
    }
}
