/*
 * Storage interface for downloaded asset records. It inserts and deletes them, updates single
 * fields by id, and exposes every record as a Flow.
 */
package app.download3

import kotlinx.coroutines.flow.Flow

interface DownloadAssetDao {

    suspend fun insert(entity: DownloadAssetEntity)

    fun getAll(): Flow<List<DownloadAssetEntity>>

    suspend fun delete(id: String)

    suspend fun updateWatchProgress(id: String, watchProgress: Float)

    suspend fun updateState(id: String, state: DownloadState)

    suspend fun updatePlayback(id: String, firstPlayedAt: Long, expiresAt: Long)
}
