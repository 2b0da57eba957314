package app.download3

import app.download.DownloadEntry
import app.download.DownloadEntry.EntryMetadata.CompilationItemInfo
import app.download.DownloadEntry.EntryMetadata.EpisodeInfo
import app.download.DownloadEntry.EntryMetadata.NoEntryMetadata
import app.download.DownloadTimestamps

class EntityToEntryMapper {

    /**
     * Maps each stored state to its domain counterpart one to one; only InProgress carries its
     * progress across, and only Failed rebuilds an error.
     */
    private fun toEntryState(state: DownloadState): app.download.DownloadState {
        return when (state) {
            DownloadState.Queued -> app.download.DownloadState.QueuedState
            is DownloadState.InProgress -> app.download.DownloadState.InProgressState(state.progress)
            is DownloadState.Completed -> app.download.DownloadState.CompletedState
            is DownloadState.Failed -> app.download.DownloadState.FailedState2(state.error.toDomainError())
        }
    }

    /**
     * Returns null for rows whose type is UNKNOWN, so callers must skip them. Missing episode
     * fields default to an empty title and to 0 for both numbers.
     */
    fun toEntry(entity: DownloadAssetEntity): DownloadEntry? {
        val metadata = when (entity.type) {
            EntityType.MOVIE -> NoEntryMetadata
            EntityType.EPISODE -> EpisodeInfo(
                parentTitle = entity.parentTitle ?: "",
                episodeNumber = entity.episodeNumber ?: 0,
                seasonNumber = entity.seasonNumber ?: 0,
            )

            EntityType.COMPILATION_ITEM -> CompilationItemInfo(
                parentTitle = entity.parentTitle ?: ""
            )

            EntityType.UNKNOWN -> null
        }
            ?: return null

        // Null image and logo paths become empty strings, so writing the entry back through
        // EntryToEntityMapper stores empty strings rather than null.
        return DownloadEntry(
            entryId = entity.id,
            image = entity.localImagePath ?: "",
            title = entity.title,
            durationSeconds = entity.durationSeconds,
            state = toEntryState(entity.state),
            watchProgress = entity.watchProgress,
            timestamps = DownloadTimestamps(
                insertedAt = entity.insertedAt,
                updatedAt = entity.updatedAt,
                expiresAt = entity.expiresAt,
                firstPlayedAt = entity.firstPlayedAt
            ),
            ageRating = entity.ageRating,
            productPlacement = entity.productPlacement,
            brandLogo = entity.brandLogoPath ?: "",
            mediaId = entity.mediaId,
            licenseUrl = entity.licenseUrl,
            keySetId = entity.keySetId,
            metadata = metadata
        )
    }
}
