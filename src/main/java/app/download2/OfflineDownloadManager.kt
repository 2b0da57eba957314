/*
 * Prepares an offline HLS download for a content id and ends in either a ready media3
 * DownloadRequest with a DownloadEntry, or a typed failure. prepareDownload runs on the IO
 * dispatcher and walks a fixed chain: it fetches the asset, requests an entitlement token with the
 * caller's token, and fetches the playlist source with that token. It then prepares a
 * DownloadHelper on the manifest, selects tracks, checks storage against a size estimate and
 * acquires a Widevine offline license. A failing stage throws a DownloadError into one shared
 * catch, which wraps it into Failure, and several stages also send a non-fatal report first. The
 * private helpers createDescriptor, createDownloadHelper and downloadLicense2 are called only from
 * that chain.
 */
package app.download2

import android.content.Context
import android.net.Uri
import androidx.media3.common.Format
import androidx.media3.common.MediaItem
import androidx.media3.common.util.Util
import androidx.media3.datasource.HttpDataSource
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.drm.OfflineLicenseHelper
import androidx.media3.exoplayer.offline.DownloadHelper
import androidx.media3.exoplayer.offline.DownloadRequest
import app.catalog2.Content
import app.download.DownloadEntry
import app.download.DownloadError
import app.download.KeySetId
import app.logging.loggerDelegate
import app.nonfatal.NonFatalReportSink
import cast.request.OnDemandPlaybackContent
import cast.request.PlaybackContentRepository
import de.ixviren.mobile.download.api.DownloadErrorResult
import de.ixviren.playback.entitlement.EntitlementErrorResult
import entitlement2.EntitlementRepository
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import playback.source.EncryptionScheme
import playback.source.MaxResolution
import playback.source.PlaylistSourceFetchParams
import playback.source.ResourceType
import playback.source.SecurityLevel
import playback.source.PrivoTix
import playback.source.StreamFormat
import result.Result2

/**
 * Collaborators are injected and the class keeps no per-download fields, so each prepareDownload
 * call holds its progress in local variables.
 */
class OfflineDownloadManager(
    private val context: Context,
    private val contentDataSource: PlaybackContentRepository,
    private val entitlementService: EntitlementRepository,
    private val sourceFetchingService: PrivoTix,
    private val storageChecker: StorageSpaceChecker2,
    private val httpDataSourceFactory: HttpDataSource.Factory,
    private val downloadEntryMapper: DownloadEntryFactory,
    private val trackSelector: DownloadTrackSelector,
    private val ioDispatcher: CoroutineDispatcher,
    private val nonFatalReporter: NonFatalReportSink,
) {
    private val logger by loggerDelegate()

    /**
     * Returned instead of thrown, since anything raised inside prepareDownload's try block is
     * caught and mapped to Failure.
     */
    sealed interface DownloadResult {
        // Pairs the media3 request, which carries the key set id, with the DownloadEntry built
        // from the same asset, license URL and key set id.
        data class Success(
            val downloadRequest: DownloadRequest,
            val downloadEntry: DownloadEntry,
        ) : DownloadResult

        // downloadEntry is null when the failure came before the asset was resolved; otherwise it
        // is an entry built with no license URL and no key set id.
        data class Failure(
            val error: DownloadError,
            val downloadEntry: DownloadEntry?,
        ) : DownloadResult
    }

    /**
     * Builds a fixed source request for HLS with CENC, capped at 576p and security level L2;
     * prepareDownload passes the asset's resource id here, not the catalog content id.
     */
    private fun createDescriptor(contentId: String): PlaylistSourceFetchParams =
        PlaylistSourceFetchParams(
            contentId = contentId,
            contentResourceType = ResourceType.Asset,
            streamingFormat = StreamFormat.HLS,
            maxResolution = MaxResolution.P576,
            encryptionScheme = EncryptionScheme.CENC,
            maxSecurityLevel = SecurityLevel.L2,
        )

    /**
     * Acquires a Widevine offline license for the prepared stream. It returns success with null
     * when there is no license URL or no DRM init data is found. Any exception from the license
     * request, or an empty key set, becomes a LicenseAcquisitionError failure value instead of
     * being thrown.
     */
    private suspend fun downloadLicense2(
        downloadHelper: DownloadHelper,
        licenseUrl: String?,
        customHeaders: Map<String, String>,
    ): Result2<KeySetId?> =
        if (licenseUrl == null) {
            // No license URL, succeed without a key set id
            Result2.success(
                null,
            )
        } else {
            // Load DRM initialization data
            val drmInitData =
                loadDrmInitData(
                    downloadHelper,
                    httpDataSourceFactory,
                )

            if (drmInitData == null) {
                // No DRM initialization data, succeed without a key set id
                Result2.success(
                    null,
                )
            } else {
                // The false argument is forceDefaultLicenseUrl, so licenseUrl acts as the default
                // URL rather than a forced one; the helper is built fresh for each call.
                val offlineLicenseHelper =
                    OfflineLicenseHelper.newWidevineInstance(
                        licenseUrl,
                        false,
                        httpDataSourceFactory,
                        customHeaders,
                        DrmSessionEventListener.EventDispatcher(),
                    )

                // Because release() sits in finally, the helper's DRM resources are freed on
                // success and on failure alike.
                try {
                    val mediaFormat =
                        Format
                            .Builder()
                            .setDrmInitData(drmInitData)
                            .build()
                    // This blocking license request relies on prepareDownload already running on
                    // ioDispatcher.
                    val keySetId = offlineLicenseHelper.downloadLicense(mediaFormat)
                    // A failed check throws IllegalStateException, which the catch below turns
                    // into a LicenseAcquisitionError just like a network failure.
                    check(keySetId.isNotEmpty()) { "Empty KeySetId" }
                    Result2.success(
                        KeySetId(keySetId),
                    )
                } catch (e: Exception) {
                    Result2.failure(
                        DownloadErrorResult(DownloadError.LicenseAcquisitionError(e)),
                    )
                } finally {
                    offlineLicenseHelper.release()
                }
            }
        }

    /**
     * Bridges DownloadHelper's callback-based prepare into a suspend call: it resumes with the
     * prepared helper, or throws the IOException passed to onPrepareError.
     */
    private suspend fun createDownloadHelper(
        mediaUri: Uri,
        mediaMimeType: String,
    ): DownloadHelper =
        suspendCancellableCoroutine { continuation ->
            val downloadHelper =
                DownloadHelper
                    .Factory()
                    .setRenderersFactory(DefaultRenderersFactory(context))
                    .setDataSourceFactory(httpDataSourceFactory)
                    .create(
                        MediaItem
                            .Builder()
                            .setUri(mediaUri)
                            .setMimeType(mediaMimeType)
                            .build(),
                    )

            downloadHelper.prepare(
                object : DownloadHelper.Callback {
                    override fun onPrepared(
                        helper: DownloadHelper,
                        tracksInfoAvailable: Boolean,
                    ) {
                        // The isActive guard skips resuming once the coroutine has been cancelled
                        // or already resumed.
                        if (continuation.isActive) {
                            continuation.resume(helper)
                        }
                    }

                    override fun onPrepareError(
                        helper: DownloadHelper,
                        e: IOException,
                    ) {
                        // The same guard applies here, so a late error after cancellation is
                        // dropped.
                        if (continuation.isActive) {
                            continuation.resumeWithException(e)
                        }
                    }
                },
            )
        }

    /**
     * Runs the whole pipeline on ioDispatcher. The token argument is only sent to the entitlement
     * request, and the access token it returns then authorises both the source fetch and the
     * license request.
     */
    suspend fun prepareDownload(
        contentId: String,
        token: String,
    ): DownloadResult =
        withContext(ioDispatcher) {
            // Declared outside try so the catch can still build a partial DownloadEntry once the
            // asset is known.
            var asset: Content.ContentDetails? = null
            try {
                // Fetch content
                val contentResult = contentDataSource.fetchAsset(contentId)

                // Report non-fatal error if any
                contentResult.error?.let { error ->
                    nonFatalReporter.report(
                        DownloadContentFetchingError(contentId, error.cause),
                    )
                }

                // Handle null content
                val content =
                    contentResult.valueOrNull()
                        ?: throw DownloadError.ContentFetchingError(
                            cause = contentResult.error?.cause ?: IllegalStateException("Unknown error"),
                        )
                // Content that is not OnDemandPlaybackContent fails this cast with
                // ClassCastException, which the catch reports and wraps as GeneralError.
                asset = (content as OnDemandPlaybackContent).asset

                // Extract resource ID used for entitlement and source fetching
                val resourceId = asset.links.id

                // Request license
                val licenseResult = entitlementService.requestLicense(resourceId, token)

                // Log and fail on entitlement error
                val error = licenseResult.error
                // Only errors that are not EntitlementErrorResult go to the non-fatal reporter;
                // entitlement failures keep their failure list inside EntitlementError.
                if (error != null) {
                    logger.logWarning { "Fetching EntitlementToken for download failed : ${error.cause.message}" }

                    // Create appropriate error based on the entitlement error type
                    val downloadError =
                        when (error) {
                            is EntitlementErrorResult -> {
                                DownloadError.EntitlementError(
                                    error.cause,
                                    error.cause.entitlementFailures,
                                )
                            }

                            else -> {
                                nonFatalReporter.report(
                                    DownloadEntitlementError(contentId, error.cause),
                                )
                                DownloadError.GeneralError(error.cause)
                            }
                        }

                    // Thrown into this function's own catch, which passes any DownloadError
                    // through unchanged.
                    throw downloadError
                }

                // Extract token from the successful result
                val accessToken = licenseResult.value

                // Fetch source
                val descriptor = createDescriptor(resourceId)
                // The access token is sent as a Bearer string, and the same token is reused for
                // the license request below.
                val sourceResult =
                    sourceFetchingService.fetchSources(
                        descriptor,
                        "Bearer $accessToken",
                    )

                // Report non-fatal error if any
                sourceResult.error?.let { error ->
                    nonFatalReporter.report(
                        DownloadSourceFetchError(contentId, error.cause),
                    )
                }

                // When the result has no value, the error's cause is kept; with neither a value
                // nor an error, the cause is a generic IllegalStateException.
                val playlistSource =
                    sourceResult.valueOrNull()
                        ?: throw DownloadError.SourceFetchError(
                            cause = sourceResult.error?.cause ?: IllegalStateException("Unknown error"),
                        )

                // Create download helper
                val mediaUri = Uri.parse(playlistSource.manifestUrl)
                // Despite its name, this holds the prepared DownloadHelper. It is reused for track
                // selection, the bitrate estimate, DRM init data and the final request.
                val mediaItem =
                    createDownloadHelper(
                        mediaUri,
                        "application/x-mpegURL",
                    )

                // Apply track selections
                trackSelector.applyTrackSelections(
                    downloadHelper = mediaItem,
                )

                // Estimate download size and check storage space
                val bitrate =
                    trackSelector.estimateBitrate(
                        downloadHelper = mediaItem,
                    )

                // Treating bitrate as bits per second, a duration of 3600 and a bitrate of
                // 2,000,000 give 3600 * 2,000,000 / 8 = 900,000,000 bytes.
                val estimatedSizeBytes = asset.links.durationSeconds * bitrate / 8

                // The required byte count goes into the non-fatal report. The returned error's
                // cause only names the shortage.
                if (!storageChecker.hasEnoughSpace(estimatedSizeBytes)) {
                    nonFatalReporter.report(
                        DownloadNotEnoughStorageError(contentId, requiredSpaceBytes = estimatedSizeBytes),
                    )
                    throw DownloadError.NotEnoughStorageError(IOException("Not enough storage"))
                }

                // Setup DRM and download license if needed
                val headersWithAuth = mapOf("Authorization" to "Bearer $accessToken")
                val licenseUrl = playlistSource.licenseUrl
                // Runs only after the storage check has passed, so no license is requested for a
                // download that would not fit.
                val licenseResult2 =
                    downloadLicense2(
                        mediaItem,
                        licenseUrl,
                        headersWithAuth,
                    )

                // Report non-fatal error if any
                licenseResult2.error?.let { error ->
                    nonFatalReporter.report(
                        DownloadLicenseAcquisitionError(
                            contentId,
                            playlistSource.licenseUrl ?: "",
                            error.cause,
                        ),
                    )
                }

                // The key set id is attached both to the DownloadRequest, whose id is contentId
                // and whose custom data is contentId's UTF-8 bytes, and to the stored
                // DownloadEntry.
                val keySetId =
                    licenseResult2.valueOrNull()
                        ?: throw DownloadError.LicenseAcquisitionError(
                            cause = licenseResult2.error?.cause ?: IllegalStateException("Unknown error"),
                        )

                // Create success result
                return@withContext DownloadResult.Success(
                    downloadRequest =
                        mediaItem
                            .getDownloadRequest(
                                contentId,
                                Util.getUtf8Bytes(contentId),
                            ).copyWithKeySetId(
                                keySetId.bytes,
                            ),
                    downloadEntry =
                        downloadEntryMapper.createDownloadEntry(
                            asset = asset,
                            licenseUrl = playlistSource.licenseUrl,
                            keySetId = keySetId,
                        ),
                )
            } catch (t: Throwable) {
                // Handle all errors through a common path
                val errorToReport =
                    when (t) {
                        is DownloadError -> t
                        else -> {
                            // Report the error before returning result
                            nonFatalReporter.report(
                                DownloadGeneralError(
                                    contentId,
                                    t,
                                    "Error while preparing download",
                                ),
                            )
                            // DownloadErrors skip this report because the stage that raised them
                            // already decided whether to report; every other throwable is reported
                            // once here as a general error.
                            DownloadError.GeneralError(t)
                        }
                    }

                // A source fetch failure, for example, yields an entry with a null license URL and
                // key set id, while a content fetch failure yields no entry at all.
                return@withContext DownloadResult.Failure(
                    errorToReport,
                    asset?.let { downloadEntryMapper.createDownloadEntry(it, null, null) },
                )
            }
        }
}
