package app.download

import de.ixviren.domain.asset.MediaAgeRating

/**
 * One downloaded (or downloading) asset as the download manager keeps it.
 *
 * @property entryId The asset id.
 * @property image Local path of the stored cover image, empty when none.
 * @property durationSeconds Length of the asset.
 * @property watchProgress Share of the asset watched, from 0 to 1.
 * @property productPlacement Whether the asset contains product placement.
 * @property brandLogo Local path of the stored brand logo, empty when none.
 * @property mediaId The media the stream is fetched for.
 * @property licenseUrl DRM license server of the offline license, if any.
 * @property keySetId The stored offline license, if any.
 */
data class DownloadEntry(
    val entryId: String,
    val image: String,
    val title: String,
    val durationSeconds: Int,
    val state: DownloadState,
    val watchProgress: Float,
    val timestamps: DownloadTimestamps,
    val ageRating: MediaAgeRating,
    val productPlacement: Boolean,
    val brandLogo: String,
    val mediaId: String,
    val licenseUrl: String?,
    val keySetId: KeySetId?,
    val metadata: EntryMetadata,
) {
    /** What the entry's type adds: nothing for a movie, the parent and numbers for an episode. */
    sealed interface EntryMetadata {
        data object NoEntryMetadata : EntryMetadata

        data class EpisodeInfo(
            val parentTitle: String,
            val episodeNumber: Int,
            val seasonNumber: Int,
        ) : EntryMetadata

        data class CompilationItemInfo(val parentTitle: String) : EntryMetadata
    }
}
