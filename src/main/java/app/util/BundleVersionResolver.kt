/*
 * Reads versions from bundle names of the form "player-android.bundle.X.Y.Z.js" and picks the
 * highest among asset names; anything unmatched counts as the zero version.
 */
package app.util

import java.io.File

class BundleVersionResolver {

    fun parseFileName(file: File) = parseVersionFromPath(file.absolutePath)

    fun parseVersionFromPath(path: String): SemVer {
        val fileName = path.split("/").lastOrNull() ?: return SemVer.zero
        val split = fileName.split(".")
        // Example: "player-android.bundle.1.2.3.js" splits into six parts; any other count is
        // rejected.
        if (split.size != 6) {
            return  SemVer.zero
        }
        if (split[0] != "player-android") return SemVer.zero
        if (split[1] != "bundle") return SemVer.zero
        if (split.last() != "js") return SemVer.zero
        return fileName.parseSemVer()
    }

    fun latestVersion(assets: Array<String>) = assets
        .filter { it.startsWith("player-android") }
        .map { asset -> parseVersionFromPath(asset) }.maxOrNull() ?: SemVer.zero

    companion object

}
