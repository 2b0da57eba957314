/*
 * Persisted user fields that UserState.create reads to build a starting state.
 */
package app.session2

interface UserStorage {
    val email: String?
    val state: String?
    val startTabPath: String?
    val accountId: String?
    val avatarId: Int
    fun hasPlus(): Boolean
    val isAccountDeletionRequested: Boolean
}
