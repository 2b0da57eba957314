/*
 * Stores download entries through a DAO and maps between database entities and domain entries.
 * Reads come from one DAO stream whose lists are mapped by MappedDownloadsFlow. Any error in that
 * stream is logged, reported, and replaced by a single empty list. Each write runs inside
 * runSuspendCatching, so a failure comes back as a failed Result and is reported as a
 * DownloadDatabaseError with the asset id. Cancellation of the calling coroutine is rethrown
 * rather than turned into a failure.
 */
package app.download3

import app.download.DownloadEntry
import app.download.DownloadRepository
import app.download.DownloadState
import app.logging.untaggedLogger
import app.nonfatal.NonFatalReportSink
import java.util.concurrent.CancellationException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlin.coroutines.coroutineContext

class DownloadDatabaseRepository(
    private val dao: DownloadAssetDao,
    private val entityToDomainMapper: EntityToEntryMapper,
    private val domainToEntityMapper: EntryToEntityMapper,
    private val nonFatalReporter: NonFatalReportSink,
) : DownloadRepository {

    private val logger by untaggedLogger()

    /**
     * The mapping wrapper sits upstream of catch, so exceptions thrown by the DAO stream or by the
     * entity mapper are both handled below.
     */
    override fun observeEntries(): Flow<List<DownloadEntry>> {
        val flow = dao.getAll()

        return MappedDownloadsFlow(
            flow,
            this
        ).catch { throwable ->
            logger.error(throwable) { "Error fetching downloads from local data source" }

            nonFatalReporter.report(
                DownloadDatabaseError(
                    assetId = null,
                    cause = throwable,
                    message = "Error fetching downloads from local data source"
                )
            )

            // After this empty list the flow completes, so collectors get no further database
            // updates from this stream.
            emit(emptyList())
        }
    }

    override suspend fun updateState(
        id: String,
        newState: DownloadState,
    ): Result<Unit> {
        // The state is mapped outside runSuspendCatching, so an exception here reaches the caller
        // directly and is neither wrapped nor reported.
        val dbState = domainToEntityMapper.mapState(newState)

        return runSuspendCatching {
            dao.updateState(id, dbState)
        }.onFailure { throwable ->
            nonFatalReporter.report(
                DownloadDatabaseError(
                    cause = throwable,
                    assetId = id,
                    message = "Error while updating download state in database"
                )
            )
        }
    }

    override suspend fun updateWatchProgress(id: String, watchProgress: Float): Result<Unit> =
        runSuspendCatching {
            dao.updateWatchProgress(id, watchProgress)
        }.onFailure { throwable ->
            nonFatalReporter.report(
                DownloadDatabaseError(
                    cause = throwable,
                    assetId = id,
                    message = "Error while updating watch progress in database"
                )
            )
        }

    override suspend fun remove(id: String): Result<Unit> = runSuspendCatching {
        dao.delete(id)
    }.onFailure { throwable ->
        nonFatalReporter.report(
            DownloadDatabaseError(
                cause = throwable,
                assetId = id,
                message = "Error while removing download from database"
            )
        )
    }

    override suspend fun updateLicenseWindow(
        id: String,
        firstPlayedAt: Long,
        expiresAt: Long,
    ): Result<Unit> = runSuspendCatching {
        dao.updatePlayback(
            id = id,
            firstPlayedAt = firstPlayedAt,
            expiresAt = expiresAt
        )
    }.onFailure { throwable ->
        nonFatalReporter.report(
            DownloadDatabaseError(
                cause = throwable,
                assetId = id,
                message = "Error while updating playback start data in database"
            )
        )
    }

    override suspend fun insert(entry: DownloadEntry): Result<Unit> = runSuspendCatching {
        // Here, unlike updateState, the entity mapping happens inside the block, so a mapping
        // error becomes a reported failure.
        dao.insert(domainToEntityMapper.toEntity(entry))
    }.onFailure { throwable ->
        nonFatalReporter.report(
            DownloadDatabaseError(
                cause = throwable,
                assetId = entry.entryId,
                message = "Error while saving download entry into database"
            )
        )
    }

    /**
     * Maps each emitted list of database entities to domain entries, dropping entities that do not map.
     */
    private class MappedDownloadsFlow(
        private val flow: Flow<List<DownloadAssetEntity>>,
        private val repository: DownloadDatabaseRepository,
    ) : Flow<List<DownloadEntry>> {

        /**
         * Each collection starts a fresh collection of the DAO stream, with the downstream
         * collector wrapped so every list is mapped before it is passed on.
         */
        override suspend fun collect(collector: FlowCollector<List<DownloadEntry>>) = flow
            .collect(
                MappingCollector(
                    collector,
                    repository
                )
            )

        private class MappingCollector(
            private val collector: FlowCollector<List<DownloadEntry>>,
            private val repository: DownloadDatabaseRepository,
        ) : FlowCollector<List<DownloadAssetEntity>> {

            override suspend fun emit(value: List<DownloadAssetEntity>) {
                // Entities that toEntry maps to null are dropped. For example, three entities with
                // one unmappable yield a list of two.
                val entries = value.mapNotNull { entity ->
                    repository.entityToDomainMapper.toEntry(entity)
                }

                // A list is emitted even when every entity was dropped, so collectors still see an
                // empty update.
                collector.emit(entries)
            }
        }
    }
}

/**
 * Like [runCatching], but rethrows a cancellation when the calling coroutine itself has been cancelled.
 */
private suspend inline fun <T> runSuspendCatching(block: () -> T): Result<T> =
    try {
        // Because the function is inline, the block can call suspend DAO functions even though its
        // type is not suspend.
        Result.success(block())
    } catch (throwable: Throwable) {
        if (throwable is CancellationException) {
            // Throws only if the caller's own job is no longer active. A cancellation raised
            // inside the block while the caller stays active falls through and becomes a failed
            // Result.
            coroutineContext.ensureActive()
        }
        Result.failure(throwable)
    }
