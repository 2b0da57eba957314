package de.ixviren.networking.graphql

import android.content.Context
import java.io.File

/**
 * Configuration options for an [ApolloCache].
 *
 * @param dir the location to store the cache's files.
 * @param sizeInMegabytes the size of the cache in megabytes.
 */
data class ApolloCacheConfiguration(
    val dir: File,
    val sizeInMegabytes: Int
) {
    /**
     * The default places files in an "apollo_cache" subfolder of the app cache directory, which
     * Android may clear when storage runs low.
     */
    companion object {

        /**
         * @param context the context containing the cache directory.
         * @param sizeInMegabytes the size of the cache in megabytes.
         * @return a default cached configuration instance.
         */
        fun default(context: Context, sizeInMegabytes: Int = 50): ApolloCacheConfiguration = ApolloCacheConfiguration(File(context.cacheDir, "apollo_cache"), sizeInMegabytes)
    }
}
