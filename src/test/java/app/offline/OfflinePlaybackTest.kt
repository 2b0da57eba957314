package app.offline

import android.net.ConnectivityManager
import android.net.Uri
import android.os.Looper
import androidx.media3.exoplayer.offline.Download
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.offline.WritableDownloadIndex
import androidx.test.core.app.ApplicationProvider
import app.coroutines.CoroutineLauncher
import app.di2.AppComponent
import app.download.DownloadEntry
import app.download.DownloadErrorHandler
import app.download.DownloadRepository
import app.download.DownloadState
import app.download.DownloadTimestamps
import app.download.DownloadsLayoutConfig
import de.ixviren.domain.asset.MediaAgeRating
import app.download.PlaybackState
import app.download.PlayerAction
import app.download2.DownloadsLayoutImpl
import app.download2.DownloadsState
import app.locator.ServiceLocator
import app.playback2.PipRequest
import app.playback2.PlaybackController
import de.ixviren.mobile.app.MobileApplication
import download.dialogs.DownloadCardUiModel
import de.ixviren.mobile.app.playback.PlaybackActivity
import de.ixviren.mobile.download.JoynDownloadService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * "Play" on a downloaded asset of the downloads screen (DownloadsViewModel, as the app registers it): the app's
 * playback controller switches to its offline mode (releaseSession), opens the playback screen and its offline
 * player loads the asset from the download, with the network off; an expired download is not played.
 */
@RunWith(RobolectricTestRunner::class)
class OfflinePlaybackTest {
    private val app = ApplicationProvider.getApplicationContext<MobileApplication>()
    private val services = ServiceLocator.get(app, AppComponent::class.java).services

    private fun entry(id: String, state: DownloadState, expiresAt: Long) = DownloadEntry(
        entryId = id, image = "", title = "Movie $id", durationSeconds = 600, state = state, watchProgress = 0f,
        timestamps = DownloadTimestamps(insertedAt = 1L, updatedAt = 1L, expiresAt = expiresAt, firstPlayedAt = null),
        ageRating = MediaAgeRating("0", 0, MediaAgeRating.RatingSystem.FSK, MediaAgeRating.Type.FSK0, emptyList()),
        productPlacement = false, brandLogo = "", mediaId = id, licenseUrl = null, keySetId = null,
        metadata = DownloadEntry.EntryMetadata.NoEntryMetadata,
    )

    /** The downloads screen's cards, as its view model lays them out from the stored downloads, once [ready]. */
    private fun cards(ready: (List<DownloadCardUiModel>) -> Boolean): Map<String, () -> Unit> {
        val screen = services[DownloadErrorHandler::class.java].createScreen(
            DownloadsLayoutConfig(CoroutineLauncher(CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate))) {},
        ) as DownloadsLayoutImpl
        var content: DownloadsState.Content? = null
        repeat(100) {
            if (content == null) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                Thread.sleep(20)
                content = (screen.state.value as? DownloadsState.Content)?.takeIf { ready(it.layout.items) }
            }
        }
        return content!!.layout.items.associate { it.id to it.onClick }
    }

    @Test
    fun aDownloadedAssetPlaysFromItsDownloadWithTheNetworkOffAndAnExpiredOneIsRefused() {
        @Suppress("DEPRECATION")
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val week = System.currentTimeMillis() + Duration.ofDays(7).toMillis()
        runBlocking {
            services[DownloadRepository::class.java].insert(entry("m-1", DownloadState.CompletedState, week))
            // Its licence ended long ago: the download manager's expiry check marks it expired.
            services[DownloadRepository::class.java].insert(entry("m-2", DownloadState.CompletedState, 1L))
        }
        // The downloaded media as the download manager keeps it.
        val request = DownloadRequest.Builder("m-1", Uri.parse("https://cdn.example/m-1/manifest.mpd")).build()
        (JoynDownloadService.downloadManager(app).downloadIndex as WritableDownloadIndex).putDownload(
            Download(request, Download.STATE_COMPLETED, 0L, 0L, 1_000L, Download.STOP_REASON_NONE, Download.FAILURE_REASON_NONE),
        )
        val controller = services[PlaybackController::class.java]
        val cards = cards { items -> items.any { it.id == "m-2" && !it.isAvailable } }

        // The expired download: nothing is played.
        cards.getValue("m-2")()
        assertNull(controller.pipRequest.value)
        assertNull(shadowOf(app).nextStartedActivity)

        // The completed one: the offline mode with its id, the playback screen, and the offline player.
        cards.getValue("m-1")()
        assertEquals(PipRequest("m-1"), controller.pipRequest.value)
        assertEquals(PlaybackActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
        val player = controller.player
        assertTrue(player is app.offline.PlaybackController)
        val states = mutableListOf<PlaybackState>()
        player.dispatch(PlayerAction.StartPlayback(controller.pipRequest.value!!.errorMessage))
        repeat(100) {
            val state = player.state.value
            if (states.lastOrNull() != state) states += state
            if (state !is PlaybackState.Ready) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(10)
            }
        }
        val ready = states.filterIsInstance<PlaybackState.Ready>().firstOrNull()
        assertEquals(states.toString(), "m-1", ready?.item?.entryId)
    }
}
