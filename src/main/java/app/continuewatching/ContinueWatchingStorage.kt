/*
 * Declares per-account saving and clearing of continue watching items, plus a suspending
 * pending-sync check.
 */
package app.continuewatching

interface ContinueWatchingStorage {
    suspend fun isSyncPending(): Boolean

    fun saveItems(
        accountId: String,
        addOnWatchNextRow: Boolean,
        resultsList: List<ContinueWatchingItem>,
    )

    fun clearItems(accountId: String)
}
