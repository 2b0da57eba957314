package app.di2

import android.content.Context
import app.util.BundleFileStore
import app.util.BundleVersionResolver
import de.ixviren.player.core.js.PlayerDownloadStore
import de.ixviren.player.core.js.PlayerDownloader
import net.zendezo.FileDownloader
import okhttp3.OkHttpClient

/**
 * Player bindings of the app's component: the store of downloaded player bundles in the app's files,
 * the resolver that reads a bundle's version from its file name, and the downloader that fetches a
 * web player bundle over the app's HTTP client into that store.
 */
class PlayerModule(private val okHttpClient: OkHttpClient) {
    fun provideVersionFinder(): BundleVersionResolver = BundleVersionResolver()

    fun providePlayerFileHandler(context: Context): BundleFileStore = BundleFileStore(context)

    fun providePlayerStore(fileStore: BundleFileStore, versionResolver: BundleVersionResolver): PlayerDownloadStore =
        PlayerDownloader(fileStore, FileDownloader(okHttpClient), versionResolver)
}
