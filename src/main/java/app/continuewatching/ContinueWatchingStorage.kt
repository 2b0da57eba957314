package app.continuewatching

interface ContinueWatchingStorage {
    suspend fun isSyncPending(): Boolean

    /**
     * Stored per account id. Unlike isSyncPending, saving and clearing do not suspend.
     */
    fun saveItems(
        accountId: String,
        syncAcrossDevices: Boolean,
        items: List<ContinueWatchingItem>,
    )

    fun clearItems(accountId: String)
}
