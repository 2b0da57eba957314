/*
 * Runs DownloadAssetDao against a database from DatabaseProvider2 under Robolectric. The database
 * is opened in setUp and closed in tearDown around each test. Each test inserts rows built by the
 * entity factory, applies one DAO operation, and reads the first emission of getAll() to see what
 * was stored. Together the tests cover a full column round trip, the nullable keySetId,
 * replacement on a repeated id, and updates and deletes that touch only the named row.
 */
package app.download3

import android.app.Application
import app.download.KeySetId
import de.ixviren.domain.asset.MediaAgeRating
import download.storage.DatabaseProvider2
import de.ixviren.mobile.database.internal.JoynMobileDatabase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadAssetDaoImplTest {

    private lateinit var database: JoynMobileDatabase
    private lateinit var dao: DownloadAssetDao

    @Before
    fun setUp() {
        database = DatabaseProvider2.provideDatabase(RuntimeEnvironment.getApplication())
        dao = DatabaseProvider2.DaoProvider().provideDownloadDao(database)
    }

    @After
    fun tearDown() {
        database.close()
    }

    /**
     * Only title and keySetId can be overridden. The id is woven into the image path, mediaId and
     * licenseUrl, so rows with different ids differ in those columns too. firstPlayedAt and
     * brandLogoPath start null, which puts nullable columns into every row.
     */
    private fun entity(id: String, title: String = "Title", keySetId: KeySetId? = KeySetId(byteArrayOf(1, 2, 3))) =
        DownloadAssetEntity(
            id = id,
            title = title,
            localImagePath = "/images/$id.jpg",
            type = EntityType.EPISODE,
            durationSeconds = 1500,
            watchProgress = 0.25f,
            state = DownloadState.InProgress(progress = 0.5f),
            episodeNumber = 3,
            seasonNumber = 1,
            parentTitle = "Series",
            insertedAt = 1_000L,
            updatedAt = 2_000L,
            expiresAt = 3_000L,
            firstPlayedAt = null,
            ageRating = MediaAgeRating("FSK 12", 12, MediaAgeRating.RatingSystem.FSK, MediaAgeRating.Type.FSK12, listOf("Violence")),
            productPlacement = true,
            mediaId = "media-$id",
            brandLogoPath = null,
            licenseUrl = "https://license.example/$id",
            keySetId = keySetId,
        )

    @Test
    fun insertedEntityIsReadBackWithEveryColumn() = runBlocking {
        val entity = entity("a1")

        dao.insert(entity)

        // Comparing the whole entity checks that every column survives storage, including the
        // InProgress state with its progress and the age rating with its descriptor list.
        assertEquals(listOf(entity), dao.getAll().first())
    }

    @Test
    fun insertWithAnExistingIdReplacesTheRow() = runBlocking {
        dao.insert(entity("a1", title = "Old"))

        dao.insert(entity("a1", title = "New"))

        // A single row titled "New" shows that an insert with an existing id replaces the row
        // rather than adding a second one or failing.
        assertEquals(listOf("New"), dao.getAll().first().map { it.title })
    }

    @Test
    fun missingKeySetIdIsStoredAsNullAndReadBackNull() = runBlocking {
        dao.insert(entity("a1", keySetId = null))

        assertNull(dao.getAll().first().single().keySetId)
    }

    @Test
    fun updateStateWritesTheNewState() = runBlocking {
        dao.insert(entity("a1"))

        dao.updateState("a1", DownloadState.Completed)

        assertEquals(DownloadState.Completed, dao.getAll().first().single().state)
    }

    @Test
    fun updatePlaybackSetsFirstPlayTimeAndExpiryTogether() = runBlocking {
        dao.insert(entity("a1"))

        // Both timestamps are written by one call, and the assertion reads them back as a pair.
        dao.updatePlayback("a1", firstPlayedAt = 5_000L, expiresAt = 9_000L)

        val row = dao.getAll().first().single()
        assertEquals(5_000L to 9_000L, row.firstPlayedAt to row.expiresAt)
    }

    @Test
    fun updateWatchProgressChangesOnlyThatRow() = runBlocking {
        dao.insert(entity("a1"))
        dao.insert(entity("a2"))

        dao.updateWatchProgress("a2", 0.75f)

        // Sorting by id keeps the check independent of getAll's order. Row a1 keeps the factory's
        // 0.25 and only a2 takes 0.75.
        assertEquals(listOf(0.25f, 0.75f), dao.getAll().first().sortedBy { it.id }.map { it.watchProgress })
    }

    @Test
    fun deleteRemovesOnlyThatRow() = runBlocking {
        dao.insert(entity("a1"))
        dao.insert(entity("a2"))

        dao.delete("a1")

        // After deleting a1, exactly one row is left and it is a2.
        assertEquals(listOf("a2"), dao.getAll().first().map { it.id })
    }
}
