package app.download

import kotlinx.coroutines.flow.Flow

/** The stored download entries; each write returns a failed Result instead of throwing. */
interface DownloadRepository {

    fun observeEntries(): Flow<List<DownloadEntry>>

    suspend fun updateState(assetId: String, state: DownloadState): Result<Unit>

    suspend fun updateWatchProgress(id: String, watchProgress: Float): Result<Unit>

    suspend fun remove(id: String): Result<Unit>

    /** Stores when the entry was first played and the license expiry that starts from then. */
    suspend fun updateLicenseWindow(id: String, firstPlayedAt: Long, expiresAt: Long): Result<Unit>

    suspend fun insert(entry: DownloadEntry): Result<Unit>
}
