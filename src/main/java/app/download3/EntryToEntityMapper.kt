package app.download3

import app.download.DownloadEntry
import app.download.DownloadEntry.EntryMetadata.CompilationItemInfo
import app.download.DownloadEntry.EntryMetadata.EpisodeInfo
import app.download.DownloadEntry.EntryMetadata.NoEntryMetadata

class EntryToEntityMapper {

    fun toEntity(entry: DownloadEntry): DownloadAssetEntity {
        // Fields that don't apply to a type are null; for example, a movie has no parent title,
        // and a compilation item has a title but no episode or season numbers.
        val assetMetadata: EntityAssetMetadata = when (val meta = entry.metadata) {
            is NoEntryMetadata -> EntityAssetMetadata(
                type = EntityType.MOVIE,
                parentTitle = null,
                episodeNumber = null,
                seasonNumber = null,
            )

            is EpisodeInfo -> EntityAssetMetadata(
                type = EntityType.EPISODE,
                parentTitle = meta.parentTitle,
                episodeNumber = meta.episodeNumber,
                seasonNumber = meta.seasonNumber,
            )

            is CompilationItemInfo -> EntityAssetMetadata(
                type = EntityType.COMPILATION_ITEM,
                parentTitle = meta.parentTitle,
                episodeNumber = null,
                seasonNumber = null,
            )
        }

        return DownloadAssetEntity(
            id = entry.entryId,
            localImagePath = entry.image,
            title = entry.title,
            type = assetMetadata.type,
            durationSeconds = entry.durationSeconds,
            state = mapState(entry.state),
            episodeNumber = assetMetadata.episodeNumber,
            seasonNumber = assetMetadata.seasonNumber,
            parentTitle = assetMetadata.parentTitle,
            watchProgress = entry.watchProgress,
            insertedAt = entry.timestamps.insertedAt,
            updatedAt = entry.timestamps.updatedAt,
            expiresAt = entry.timestamps.expiresAt,
            firstPlayedAt = entry.timestamps.firstPlayedAt,
            ageRating = entry.ageRating,
            productPlacement = entry.productPlacement,
            mediaId = entry.mediaId,
            brandLogoPath = entry.brandLogo,
            licenseUrl = entry.licenseUrl,
            keySetId = entry.keySetId,
        )
    }

    /**
     * Each domain state maps to one stored state; InProgress keeps its progress value, and
     * FailedState2 keeps only its error category and cause message.
     */
    fun mapState(state: app.download.DownloadState): app.download3.DownloadState = when(state) {
        is app.download.DownloadState.QueuedState -> app.download3.DownloadState.Queued
        is app.download.DownloadState.InProgressState -> app.download3.DownloadState.InProgress(state.progress)
        is app.download.DownloadState.CompletedState -> app.download3.DownloadState.Completed
        is app.download.DownloadState.FailedState2 -> app.download3.DownloadState.Failed(state.error.toDownloadErrorEntity())
    }

    /**
     * Holds the type-dependent columns chosen by the when above, so the constructor call can read
     * them uniformly.
     */
    private data class EntityAssetMetadata(
        val type: EntityType,
        val parentTitle: String?,
        val episodeNumber: Int?,
        val seasonNumber: Int?,
    )

}
