/*
 * Saves an asset's main image and its brand logo as files under the app's private files directory,
 * and deletes them again. downloadAssetAndLogo runs both fetches at the same time on the IO
 * dispatcher. Each fetch goes through downloadImage with its own profile suffix and file resolver.
 * downloadImage replaces any old file by streaming the URL into it and returns the absolute path.
 * On an exception it logs, reports a DownloadImageStoreError and returns null instead.
 */
package app.download2

import android.content.Context
import app.logging.Logger
import app.logging.untaggedDelegate
import app.nonfatal.NonFatalReportSink
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class ImageDownloader(
    private val context: Context,
    private val ioDispatcher: CoroutineDispatcher,
    private val reporter: NonFatalReportSink,
) {

    private val logger: Logger by untaggedDelegate()

    private companion object

    private fun getAssetImageFile(assetId: String): File {
        val downloadDir = File(context.filesDir, "download_images")
        if (!downloadDir.exists()) downloadDir.mkdirs()
        // Both resolvers share one directory and differ only by prefix: for asset id "42" the
        // image goes to download_images/img_42.jpg and the logo to logo_42.jpg. That lets the two
        // files of one asset sit side by side.
        return File(downloadDir, "img_$assetId.jpg")
    }

    private fun getBrandLogoFile(assetId: String): File {
        val downloadDir = File(context.filesDir, "download_images")
        if (!downloadDir.exists()) downloadDir.mkdirs()
        return File(downloadDir, "logo_$assetId.jpg")
    }

    /**
     * Delete saved images of an asset.
     * @param assetId of the selected asset.
     */
    fun deleteImages(assetId: String) {
        // Any exception here is logged at info level and swallowed, so callers get no sign of a
        // failed delete.
        try {
            // Delete the asset image
            val imageFile = getAssetImageFile(assetId)
            if (imageFile.exists()) imageFile.delete()

            // Delete the brand logo
            val brandLogoFile = getBrandLogoFile(assetId)
            if (brandLogoFile.exists()) brandLogoFile.delete()

        } catch (e: Exception) {
            logger.activeSink()
                ?.logInfo(e) { "Error while trying to delete images for [assetId: $assetId]" }
        }
    }

    private suspend fun fetchAssetImage(url: String, assetId: String): String? = downloadImage(
        url = url,
        assetId = assetId,
        profile = "nextgen-aosphone-primaryepisode-243x181",
        getImageFile = ::getAssetImageFile,
        imageType = "asset image"
    )

    private suspend fun fetchBrandLogo(url: String, assetId: String): String? = downloadImage(
        url = url,
        assetId = assetId,
        profile = "nextgen-aosphone-artlogo-210x86",
        getImageFile = ::getBrandLogoFile,
        imageType = "brand logo"
    )

    private suspend fun downloadImage(
        url: String,
        assetId: String,
        profile: String,
        getImageFile: (String) -> File,
        imageType: String
    ): String? = withContext(ioDispatcher) {
        try {
            val imageFile = getImageFile(assetId)
            if (imageFile.exists()) imageFile.delete()
            // The profile is added as a path segment: base url "u" becomes "u/profile:" followed
            // by the profile string.
            val imageUrl = "$url/profile:$profile"
            // use closes the input and output streams whether the copy ends normally or throws.
            URL(imageUrl).openStream().use { input ->
                FileOutputStream(imageFile).use { output ->
                    input.copyTo(output)
                }
            }
            return@withContext imageFile.absolutePath
        } catch (e: Exception) {
            logger.activeSink()
                ?.logInfo(e) { "ERROR: Failed to save download $imageType. [assetId: $assetId]" }

            reporter.report(DownloadImageStoreError(assetId, imageType, e))

            return@withContext null
        }
    }

    /**
     * Download asset and brand logo images in parallel.
     * @return Pair of absolute paths (asset image, brand logo), each null on failure.
     */
    suspend fun downloadAssetAndLogo(
        assetUrl: String,
        brandUrl: String,
        assetId: String
    ): Pair<String?, String?> = withContext(ioDispatcher) {
        // Both async blocks start before either is awaited, so the two downloads overlap. Awaiting
        // in this order only fixes the pair as (asset, brand).
        val assetDeferred = async { fetchAssetImage(assetUrl, assetId) }
        val brandDeferred = async { fetchBrandLogo(brandUrl, assetId) }
        val asset = assetDeferred.await()
        val brand = brandDeferred.await()
        asset to brand
    }
}
