/*
 * Maps bundle URLs to files in an app-private directory, created on each access, and lists
 * packaged "js" assets.
 */
package app.util

import android.content.Context
import java.io.File
import java.net.URL

class BundleFileStore(private val appContext: Context) {

    companion object

    private fun fileNameFromUrl(url: String): String {
        // Removes every slash from the URL path, so "/a/b.js" gives "ab.js"; host and query are
        // ignored.
        return URL(url).path.replace("/", "")
    }

    fun fileFor(url: String): File {
        return File(getBundleDirectory(), fileNameFromUrl(url))
    }

    fun isCached(url: String): Boolean {
        val checkedFile = File(getBundleDirectory().path + File.separator + fileNameFromUrl(url))
        return checkedFile.exists()
    }

    fun listJsAssets() = appContext.assets.list("js")

    fun getBundleDirectory() = File(appContext.filesDir.absolutePath + "/joyn-player-js/").apply { mkdirs() }

}
