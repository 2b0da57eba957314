/*
 * Holds where the Apollo cache lives and its size limit; create puts it in an apollo_cache folder
 * under the app's cache directory.
 */
package network.apollo

import android.content.Context
import java.io.File

internal data class ApolloCacheConfiguration(
    val dir: File,
    val sizeInMegabytes: Int,
) {
    companion object {
        fun create(context: Context, sizeInMegabytes: Int) =
            ApolloCacheConfiguration(
                dir = File(context.cacheDir, "apollo_cache"),
                sizeInMegabytes = sizeInMegabytes,
            )
    }
}
