/*
 * Maps a DownloadEntry to a DownloadAssetEntity with EntryToEntityMapper and back with
 * EntityToEntryMapper. The fixture is an episode in a failed state with a license-expiry error.
 * The round trip therefore checks that the episode metadata, the error kind and the cause message
 * all survive the stored row. A row of type UNKNOWN maps back to null.
 */
package app.download3

import app.download.DownloadEntry
import app.download.DownloadEntry.EntryMetadata
import app.download.DownloadError
import app.download.DownloadState
import app.download.DownloadTimestamps
import de.ixviren.domain.asset.MediaAgeRating
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DownloadEntryMappersTest {

    private val entry = DownloadEntry(
        entryId = "e1",
        image = "/img/e1.jpg",
        title = "Episode One",
        durationSeconds = 1_800,
        state = DownloadState.FailedState2(DownloadError.LicenseExpirationError(Throwable("expired"))),
        watchProgress = 0.5f,
        timestamps = DownloadTimestamps(insertedAt = 1L, updatedAt = 2L, expiresAt = 3L, firstPlayedAt = null),
        ageRating = MediaAgeRating("12", 12, MediaAgeRating.RatingSystem.FSK, MediaAgeRating.Type.FSK12, emptyList()),
        productPlacement = false,
        brandLogo = "",
        mediaId = "m1",
        licenseUrl = null,
        keySetId = null,
        metadata = EntryMetadata.EpisodeInfo(parentTitle = "Series", episodeNumber = 5, seasonNumber = 2),
    )

    @Test
    fun episodeEntryRoundTripsThroughTheStoredRow() {
        val entity = EntryToEntityMapper().toEntity(entry)
        assertEquals(EntityType.EPISODE, entity.type)

        val back = EntityToEntryMapper().toEntry(entity)!!
        assertEquals(entry.metadata, back.metadata)
        // Throwables compare by identity, so the error is checked by its class and its cause's
        // message rather than by equality.
        val error = (back.state as DownloadState.FailedState2).error
        assertEquals(DownloadError.LicenseExpirationError::class, error::class)
        assertEquals("expired", error.cause?.message)
    }

    @Test
    fun rowOfUnknownTypeIsDropped() {
        // copy changes only the type, so the null result comes from the UNKNOWN type alone.
        val entity = EntryToEntityMapper().toEntity(entry).copy(type = EntityType.UNKNOWN)
        assertNull(EntityToEntryMapper().toEntry(entity))
    }
}
