/*
 * Checks how the player downloader picks the newest stored bundle and decides whether a URL is an
 * update. It uses a real file store and resolver, writes bundle files directly, and makes no
 * download.
 */
package de.ixviren.player.core.js

import androidx.test.core.app.ApplicationProvider
import app.util.BundleFileStore
import app.util.BundleVersionResolver
import net.zendezo.FileDownloader
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The player is updated only when its URL names a newer version than the newest stored bundle. */
@RunWith(RobolectricTestRunner::class)
class PlayerDownloaderTest {
    private val fileStore = BundleFileStore(ApplicationProvider.getApplicationContext())
    private val downloader = PlayerDownloader(fileStore, FileDownloader(OkHttpClient()), BundleVersionResolver())

    @Test
    fun onlyANewerVersionThanTheStoredBundleIsAnUpdate() {
        // Stores 1.2.0 and 1.10.0. Text order would put "1.10.0" first, but version order makes
        // 1.10.0 the latest, which the next assertion expects.
        fileStore.fileFor("http://localhost/player-android.bundle.1.2.0.js").writeText("old")
        val stored = fileStore.fileFor("http://localhost/player-android.bundle.1.10.0.js").apply { writeText("new") }

        assertEquals(stored, downloader.findLatestPlayerFile())
        // Against stored 1.10.0: 1.11.0 is newer and counts as an update. The equal version 1.10.0
        // and the older 1.9.9 do not.
        assertTrue(downloader.isUpdateAvailable("http://localhost/player-android.bundle.1.11.0.js"))
        assertFalse(downloader.isUpdateAvailable("http://localhost/player-android.bundle.1.10.0.js"))
        assertFalse(downloader.isUpdateAvailable("http://localhost/player-android.bundle.1.9.9.js"))
    }
}
