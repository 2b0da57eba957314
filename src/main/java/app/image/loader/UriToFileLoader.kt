/*
 * Maps a Uri to a File for local absolute paths only. It returns null for asset URIs, for other
 * schemes, for relative paths, or when UriUtils.getFilePath finds no path.
 */
package app.image.loader

import android.net.Uri
import coil.request.Options
import app.image.util.UriUtils
import java.io.File

internal class UriToFileLoader : ModelLoader<Uri, File> {
    override fun decode(data: Uri, options: Options): File? {
        return if (isLocalFile(data)) {
            // A file-scheme Uri uses its decoded path. A scheme-less one such as "/sdcard/a.png"
            // is used as a string unchanged.
            if (data.scheme == "file") data.path?.let(::File) else File(data.toString())
        } else {
            null
        }
    }

    private fun isLocalFile(data: Uri): Boolean {
        // Only absolute paths without a scheme or with the `file` scheme are accepted.
        return !UriUtils.isAssetUri(data) &&
          (data.scheme == null || data.scheme == "file") &&
          (data.path ?: "").startsWith('/') &&
          UriUtils.getFilePath(data) != null
    }
}
