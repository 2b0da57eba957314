package app.download

/**
 * Download manager providing the API for download operations.
 */
interface DownloadManager2 {
    
    /**
     * Observe all download events.
     *
     * @return Flow of download events
     */
    fun observeEvents(): kotlinx.coroutines.flow.Flow<app.download.DownloadEvent>
    
    /**
     * Observe the current download list.
     *
     * @return StateFlow emitting the list of download entries
     */
    fun observeDownloads(): kotlinx.coroutines.flow.StateFlow<List<app.download.DownloadEntry>>

    /**
     * Update the progress of a download.
     *
     * @param assetId The asset ID of the download
     * @param progress The new progress value
     * @return Result of the update
     */
    suspend fun updateProgress(assetId: String, progress: Float): app.result.Result2<Unit>

    /**
     * Observe download completion notifications.
     *
     * @return Flow<Unit> that emits when downloads complete.
     */
    fun observeCompletions(): kotlinx.coroutines.flow.Flow<Unit>
    

    
    /**
     * Start a download operation.
     *
     * @param assetId The asset ID to download
     * @return Result of the download start
     */
    suspend fun startDownload(assetId: String): app.result.Result2<Unit>
    
    /**
     * Authorize a download with the user's PIN.
     *
     * @param assetId The asset ID to authorize
     * @param pin User PIN for authorization
     */
    suspend fun authorizeDownload(assetId: String, pin: String): app.result.Result2<Unit>

    
    /**
     * Remove a download.
     *
     * @param assetId Remove the download with the given assetId
     * @return Removal result indicating success or error details
     */
    suspend fun removeDownload(assetId: String): app.result.Result2<Unit>
}
