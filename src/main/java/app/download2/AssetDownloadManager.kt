/*
 * Manages offline asset downloads: construction registers the state listener with the media3
 * DownloadManager and starts progress, expiry and lifecycle monitoring in ioScope. Public calls
 * switch to ioDispatcher and return Result2. authorizeDownload checks the cached entry list and
 * hands the work to executeDownload. That method, under a mutex, prepares the download, stores the
 * images and the entry through the repository, and queues the request with the download service.
 * Failures are written as failed entries from a launched coroutine, and messages for the user go
 * to events, which merges listener events with local ones.
 */
package app.download2

import android.content.Context
import androidx.media3.exoplayer.offline.DownloadManager
import app.download.DownloadEntry
import app.download.DownloadError
import app.download.DownloadEvent
import app.download.DownloadManager2
import app.download.DownloadRepository
import app.download.DownloadState
import app.logging.Logger
import app.logging.untaggedDelegate
import app.result.Result2
import app.time.TimeProvider
import text.UiText
import de.ixviren.mobile.download.JoynDownloadService
import de.ixviren.mobile.download.R
import de.ixviren.mobile.download.api.DownloadErrorResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * downloadManager, progressMonitor, licenseExpirationMonitor and downloadStateListener are not
 * kept as properties; they are only used by the init block and by the events initializer.
 */
class AssetDownloadManager2(
    private val ioScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher,
    private val context: Context,
    private val downloadDataSource: DownloadRepository,
    private val localImageStorage: ImageDownloader,
    private val downloadPreparer: OfflineDownloadManager,
    private val timeProvider: TimeProvider,
    private val licenseExpirationCalculator: DownloadExpiryCalculator,
    private val downloadServiceWrapper: DownloadServiceClient,
    downloadManager: DownloadManager,
    progressMonitor: DownloadStatusUpdater,
    licenseExpirationMonitor: AssetExpiryChecker,
    downloadStateListener: DownloadListener,
    private val downloadLifecycleTracker: DownloadTracker,
) : DownloadManager2 {
    private val logger: Logger by untaggedDelegate()

    // Serializes the preparation and start of downloads
    private val mutex = Mutex()

    /**
     * It has no replay and a one-slot buffer that drops the oldest item, so emit never suspends. A
     * collector that subscribes late misses earlier events, and if two events arrive before one is
     * collected, only the newer one is kept.
     */
    private val eventChannel =
        MutableSharedFlow<DownloadEvent>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )

    // Emits when a new download is rejected because the download limit is reached
    private val limitSignal =
        MutableSharedFlow<Unit>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )

    /**
     * This is the read-only view of limitSignal, and it is what observeCompletions returns.
     */
    private val limitFlow: Flow<Unit> = limitSignal

    /**
     * Initializers run in declaration order, so this block runs before events and downloads below
     * are set. The findEntry callback given to the tracker only works once construction has
     * finished.
     */
    init {
        downloadManager.addListener(downloadStateListener)
        progressMonitor.updateStatus(ioScope)
        licenseExpirationMonitor.startMonitoring(ioScope)
        downloadLifecycleTracker.observeDownloads(ioScope) { assetId -> findEntry(assetId) }
    }

    /**
     * Downloads share a single stream here: listener state events and this class's own error and
     * storage messages.
     */
    private val events = merge(downloadStateListener.stateEventsFlow, eventChannel)

    /**
     * WhileSubscribed(5000) keeps the repository collection running for 5 s after the last
     * subscriber leaves. Until the first emission, the value is emptyList, so findEntry returns
     * null and the limit check counts 0.
     */
    private val downloads =
        downloadDataSource
            .observeEntries()
            .stateIn(ioScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Entries in every state count toward the limit, failed ones included. With 10 stored entries,
     * 10 >= 10 is true, so a new asset is refused.
     */
    private fun isDownloadLimitReached(): Boolean = downloads.value.size >= MAX_DOWNLOAD_LIMIT

    private fun findEntry(assetId: String): DownloadEntry? = downloads.value.find { it.entryId == assetId }

    /**
     * A repository failure is only logged, and the images are deleted either way.
     */
    private suspend fun removeDownloadFromDatabase(assetId: String) {
        downloadDataSource.remove(assetId).onFailure { e ->
            logger.i(e) { "Failed to remove download from database for asset: $assetId" }
        }
        localImageStorage.deleteImages(assetId)
    }

    /**
     * Any success value becomes Unit, and any Throwable is wrapped as a GeneralError inside
     * DownloadErrorResult.
     */
    private fun <T> Result<T>.toResult(): Result2<Unit> = fold({ Result2.success(Unit) }, { e -> Result2.failure(DownloadErrorResult(DownloadError.GeneralError(e))) })

    /**
     * A non-null existingEntry marks a retry of a stored failed entry. A retry skips the limit
     * check and keeps the original insertedAt.
     */
    private suspend fun executeDownload(
        assetId: String,
        pin: String,
        existingEntry: DownloadEntry?,
    ): Result2<Unit> =
        mutex.withLock {
            // Preparation happens first inside the lock; the limit is checked only after it,
            // against the current list.
            val result = downloadPreparer.prepareDownload(assetId, pin)
            // The limit is checked again here, inside the lock, because the check in
            // authorizeDownload ran outside it.
            if (existingEntry == null && isDownloadLimitReached()) {
                limitSignal.emit(Unit)
                // Hitting the limit still reports success; the emission on limitSignal is the only
                // sign the download was refused.
                return@withLock Result2.success(Unit)
            }
            when (result) {
                is OfflineDownloadManager.DownloadResult.Failure -> {
                    // Entitlement errors get no general error message from this path.
                    if (result.error !is DownloadError.EntitlementError) {
                        eventChannel.emit(DownloadEvent.ErrorMessage(UiText.fromResource(R.string.download_general_error)))
                    }
                    // The failed entry is stored in a separate coroutine, so this result can come
                    // back before the entry is written.
                    handleDownloadFailure(assetId, result.error, result.downloadEntry, existingEntry)
                    Result2.failure(DownloadErrorResult(result.error))
                }

                is OfflineDownloadManager.DownloadResult.Success -> {
                    // The images are stored locally, and a null URI is saved as an empty string.
                    val (uriImage, uriLogo) =
                        localImageStorage.downloadAssetAndLogo(
                            result.downloadEntry.image,
                            result.downloadEntry.brandLogo,
                            result.downloadEntry.entryId,
                        )
                    val entry =
                        if (existingEntry != null) {
                            // A retry copies the earlier insertedAt, so the entry keeps its
                            // original insertion time.
                            result.downloadEntry.copy(
                                image = uriImage ?: "",
                                timestamps = result.downloadEntry.timestamps.copy(insertedAt = existingEntry.timestamps.insertedAt),
                                brandLogo = uriLogo ?: "",
                            )
                        } else {
                            result.downloadEntry.copy(
                                image = uriImage ?: "",
                                brandLogo = uriLogo ?: "",
                            )
                        }

                    // If the insert fails, the method returns before the service sees the request,
                    // so nothing is queued.
                    downloadDataSource.insert(entry).onFailure { e ->
                        logger.i(e) { "Failed to save download entry for asset: ${result.downloadEntry.entryId}" }
                        return@withLock Result2.failure(DownloadErrorResult(DownloadError.GeneralError(e)))
                    }

                    // If the service refuses, the entry that was just inserted is marked
                    // FailedState2. A later authorizeDownload will then take the retry branch for
                    // it.
                    downloadServiceWrapper
                        .addDownload(
                            downloadRequest = result.downloadRequest,
                            assetId = result.downloadEntry.entryId,
                        ).onFailure { e ->
                            downloadDataSource.updateState(entry.entryId, DownloadState.FailedState2(DownloadError.GeneralError(e))).onFailure { err ->
                                logger.i(err) { "Failed to update download state to Failed for asset: $assetId" }
                            }
                            return@withLock Result2.failure(DownloadErrorResult(DownloadError.GeneralError(e)))
                        }

                    // The tracker is told only after both the insert and the queueing have
                    // succeeded.
                    downloadLifecycleTracker.trackDownloadStarted(entry)

                    Result2.success(Unit)
                }
            }
        }

    /**
     * This function does not suspend. It launches into ioScope, so its work runs outside the mutex
     * and after executeDownload has returned.
     */
    private fun handleDownloadFailure(
        assetId: String,
        error: DownloadError,
        downloadEntry: DownloadEntry?,
        existingEntry: DownloadEntry?,
    ) {
        logger.i(error.cause) { "Start download failed for asset :$assetId" }
        ioScope.launch {
            // When the preparer returned no entry, only the state of the stored row is set to
            // failed.
            if (downloadEntry == null) {
                downloadDataSource.updateState(assetId, DownloadState.FailedState2(error)).onFailure { e ->
                    logger.i(e) { "Failed to update download state to Failed for asset: $assetId" }
                }
            } else {
                val (uriImage, uriLogo) =
                    localImageStorage.downloadAssetAndLogo(
                        downloadEntry.image,
                        downloadEntry.brandLogo,
                        downloadEntry.entryId,
                    )
                // This follows the same image and insertedAt rules as the success path, but the
                // state is set to FailedState2.
                val failedEntry =
                    if (existingEntry != null) {
                        downloadEntry.copy(
                            image = uriImage ?: "",
                            state = DownloadState.FailedState2(error),
                            timestamps = downloadEntry.timestamps.copy(insertedAt = existingEntry.timestamps.insertedAt),
                            brandLogo = uriLogo ?: "",
                        )
                    } else {
                        downloadEntry.copy(
                            image = uriImage ?: "",
                            state = DownloadState.FailedState2(error),
                            brandLogo = uriLogo ?: "",
                        )
                    }
                downloadDataSource.insert(failedEntry).onFailure { e ->
                    logger.i(e) { "Failed to save failed download entry for asset: $assetId" }
                }
                // A storage message is sent only when an entry exists and the error is
                // NotEnoughStorageError.
                if (error !is DownloadError.NotEnoughStorageError) return@launch
                eventChannel.emit(DownloadEvent.StorageError(UiText.fromResource(R.string.download_error_not_enough_storage)))
            }
        }
    }

    override fun observeEvents(): Flow<DownloadEvent> = events

    override fun observeDownloads(): StateFlow<List<DownloadEntry>> = downloads

    override fun observeCompletions(): Flow<Unit> = limitFlow

    /**
     * A repository failure is logged and then rethrown, so runCatching turns it into a
     * GeneralError result.
     */
    override suspend fun updateProgress(
        assetId: String,
        progress: Float,
    ): Result2<Unit> =
        withContext(ioDispatcher) {
            runCatching {
                downloadDataSource
                    .updateWatchProgress(assetId, progress)
                    .onFailure { e ->
                        logger.i(e) { "Failed to update watch progress for asset: $assetId" }
                        throw e
                    }
            }.toResult()
        }

    /**
     * This removes the stored row and its images, then the service download. A repository failure
     * is only logged, while getOrThrow makes a service failure the result.
     */
    override suspend fun startDownload(assetId: String): Result2<Unit> =
        withContext(ioDispatcher) {
            runCatching {
                logger.w { "Canceling download for asset: $assetId" }
                removeDownloadFromDatabase(assetId)
                downloadServiceWrapper
                    .removeDownload(assetId)
                    .getOrThrow()
            }.toResult()
        }

    /**
     * The service is started on every call, before any check. With no entry, the limit decides the
     * outcome; a FailedState2 entry is retried; an entry in any other state gives success and
     * nothing more.
     */
    override suspend fun authorizeDownload(
        assetId: String,
        pin: String,
    ): Result2<Unit> =
        withContext(ioDispatcher) {
            val existingEntry = findEntry(assetId)
            JoynDownloadService.start(context, assetId)
            when {
                existingEntry == null -> {
                    if (isDownloadLimitReached()) {
                        limitSignal.emit(Unit)
                        Result2.success(Unit)
                    } else {
                        executeDownload(assetId, pin, null)
                    }
                }

                existingEntry.state is DownloadState.FailedState2 -> {
                    executeDownload(assetId, pin, existingEntry)
                }

                else -> {
                    Result2.success(Unit)
                }
            }
        }

    override suspend fun removeDownload(assetId: String): Result2<Unit> =
        withContext(ioDispatcher) {
            runCatching {
                // A missing entry throws here, and the caller receives a GeneralError failure.
                val existingEntry = findEntry(assetId) ?: error("Download entry not found for asset: $assetId")
                // This work happens only on the first call: once firstPlayedAt is set, later calls
                // change nothing and return success.
                if (existingEntry.timestamps.firstPlayedAt == null) {
                    // The new expiry is worked out from the stored expiresAt together with this
                    // moment as the first play.
                    val now = timeProvider.now()
                    val expiryTimestamp =
                        licenseExpirationCalculator.calculateExpiryFromFirstPlay(
                            currentExpiresAt = existingEntry.timestamps.expiresAt,
                            firstPlayedAt = now,
                        )
                    // A failed update is logged, and getOrThrow then makes it the returned
                    // failure.
                    downloadDataSource
                        .updateLicenseWindow(
                            id = assetId,
                            firstPlayedAt = now,
                            expiresAt = expiryTimestamp,
                        ).onFailure { e ->
                            logger.i(e) { "Failed to update playback start data for asset: $assetId" }
                        }.getOrThrow()
                }
            }.toResult()
        }

    private companion object {
        /**
         * This limit is counted over every stored entry, not only the active ones.
         */
        private const val MAX_DOWNLOAD_LIMIT = 10
    }
}
