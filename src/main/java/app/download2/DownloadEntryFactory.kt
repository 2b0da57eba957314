package app.download2

import app.catalog2.CompilationItem
import app.catalog2.Content.ContentDetails
import app.catalog2.Episode
import app.catalog2.Movie
import app.download.DownloadEntry
import app.download.DownloadEntry.EntryMetadata
import app.download.DownloadState
import app.download.DownloadTimestamps
import app.download.KeySetId
import app.time.TimeProvider

/**
 * Factory for creating DownloadEntry instances from catalog assets.
 *
 * This factory encapsulates the logic for:
 * - Determining entry metadata based on asset type (Episode vs Movie vs CompilationItem)
 * - Extracting properties from polymorphic asset interfaces
 * - Creating complete DownloadEntry objects with proper timestamps
 */
class DownloadEntryFactory(
    private val timeProvider: TimeProvider,
    private val licenseExpirationCalculator: DownloadExpiryCalculator
) {

    /**
     * Creates a DownloadEntry from a ContentDetails.
     *
     * @param asset The ContentDetails to create a download entry for.
     * @param licenseUrl The URL for license acquisition.
     * @param keySetId The key set id of the offline license.
     * @return A new DownloadEntry ready for persistence and download initiation.
     * @throws IllegalArgumentException if the asset type is not supported for downloads.
     */
    fun createDownloadEntry(
        asset: ContentDetails,
        licenseUrl: String?,
        keySetId: KeySetId?
    ): DownloadEntry {
        // One timestamp is read and reused for createdAt, updatedAt and the expiry calculation, so
        // all three agree exactly.
        val now = timeProvider.now()
        val licenseExpiresAt = licenseExpirationCalculator.calculateExpiryFromDownload(now)

        // Entry metadata depends on the concrete asset type; other types are rejected.
        val metadata = when (asset) {
            is Movie -> EntryMetadata.NoEntryMetadata
            is Episode -> EntryMetadata.EpisodeInfo(
                parentTitle = asset.parent.title,
                episodeNumber = asset.number,
                seasonNumber = asset.parent.seasonNumber
            )
            is CompilationItem -> EntryMetadata.CompilationItemInfo(
                parentTitle = asset.parent.title
            )
            else -> throw IllegalArgumentException(
                "Unsupported asset type: ${asset::class.simpleName}"
            )
        }

        // A new entry always starts queued at zero progress with no watch time. A missing primary
        // image or brand logo becomes an empty string rather than null. This runs only after the
        // metadata step has accepted the asset type.
        return DownloadEntry(
            entryId = asset.id,
            image = asset.images.primary ?: "",
            title = asset.title,
            durationSeconds = asset.links.durationSeconds,
            state = DownloadState.QueuedState,
            watchProgress = 0.0f,
            timestamps = DownloadTimestamps(
                insertedAt = now,
                updatedAt = now,
                expiresAt = licenseExpiresAt,
                firstPlayedAt = null
            ),
            ageRating = asset.ageRating,
            productPlacement = isPlayableOffline(asset),
            brandLogo = asset.brand?.logoUrl ?: "",
            mediaId = asset.links.id,
            licenseUrl = licenseUrl,
            keySetId = keySetId,
            metadata = metadata
        )
    }

    /**
     * Each branch smart-casts so the type's own method is called. Other types give false, but
     * createDownloadEntry never reaches here with them because its metadata step throws first.
     */
    private fun isPlayableOffline(asset: ContentDetails): Boolean {
        return when (asset) {
            is Episode -> asset.productPlacement
            is Movie -> asset.productPlacement
            is CompilationItem -> asset.productPlacement
            else -> false
        }
    }
}
