// Stand-in for the device's continue-watching cluster service (the Play engage service that the app
// publishes its continue-watching row to). No such service runs on this machine, so the storage
// reports that no sync is pending, and the workers end with "Play Service unavailable".
package continuewatching.engage

import app.continuewatching.ContinueWatchingItem
import app.continuewatching.ContinueWatchingStorage

class EngageClusterStorage : ContinueWatchingStorage {
    override suspend fun isSyncPending(): Boolean = false

    override fun saveItems(
        accountId: String,
        addOnWatchNextRow: Boolean,
        resultsList: List<ContinueWatchingItem>,
    ) = Unit

    override fun clearItems(accountId: String) = Unit
}
