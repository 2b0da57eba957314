// Stand-in for the image library's internal URI helpers under the name app.image.util.UriUtils (Coil 2 keeps
// them internal): an asset URI is file:///android_asset/..., and a URI's file path is its path component.
package app.image.util

import android.net.Uri

object UriUtils {
    private const val ASSET_FILE_PATH_ROOT = "android_asset"

    fun isAssetUri(uri: Uri): Boolean =
        uri.scheme == "file" && uri.pathSegments.firstOrNull() == ASSET_FILE_PATH_ROOT

    fun getFilePath(uri: Uri): String? = uri.path
}
