/*
 * Downloads a player bundle unless it is already cached, and deletes the previous newest bundle
 * once the download succeeds. It also decides whether a URL offers a newer version than the newest
 * stored bundle or, if none is stored, than the listed JS assets.
 */
package de.ixviren.player.core.js

import net.zendezo.FileDownloader
import java.io.File
import java.io.IOException
import logging.Logger
import app.util.BundleFileStore
import app.util.BundleVersionResolver
import app.util.SemVer

internal class PlayerDownloader(
    private val fileHandler: BundleFileStore,
    private val fileDownloader: FileDownloader,
    private val versionFinder: BundleVersionResolver,
) : PlayerDownloadStore {

    override suspend fun downloadAndSavePlayer(url: String) {
        try {
            if (fileHandler.isCached(url)) {
                return
            }
            // The old bundle is found before the download. It is deleted only if downloadFile
            // returns normally, because any throw jumps to the catch, which logs the error and
            // swallows it.
            val oldBundle = findLatestPlayerFile()
            fileDownloader.downloadFile(url, fileHandler.fileFor(url))
            oldBundle?.delete()
        } catch (throwable: Throwable) {
            Logger.tag("JsPlayerStore").warn("::downloadAndSavePlayer() failed to download file from url :$throwable")
            throwable.printStackTrace()
        }
    }

    /**
     * Picks the file with the highest parsed version. Returns null if the directory cannot be
     * listed, is empty, or its best version is not above SemVer.zero.
     */
    override fun findLatestPlayerFile(): File? =
        fileHandler.getBundleDirectory().listFiles()
            ?.maxByOrNull(versionFinder::parseFileName)
            ?.takeIf { versionFinder.parseFileName(it) > SemVer.zero }

    @Throws(IOException::class)
    override fun isUpdateAvailable(url: String): Boolean {
        val latestClientVersion = versionFinder.parseVersionFromPath(url)
        if (latestClientVersion.isZero()) {
            return false
        }
        val latestDownloadedVersion = findLatestPlayerFile()?.let(versionFinder::parseFileName)
            ?: SemVer.zero
        if (!latestDownloadedVersion.isZero()) {
            return latestClientVersion > latestDownloadedVersion
        }
        // With no stored bundle, the newest JS asset version is used instead, and a null listing
        // counts as zero.
        val legacyVersion = fileHandler.listJsAssets()
            ?.let(versionFinder::latestVersion)
            ?: SemVer.zero
        return latestClientVersion > legacyVersion
    }

    companion object
}
