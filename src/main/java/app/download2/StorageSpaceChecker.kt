/*
 * Decides whether estimated content fits in the free space of the app cache volume.
 */
package app.download2

import android.content.Context
import android.os.StatFs

internal class StorageSpaceChecker(private val context: Context) : StorageSpaceChecker2 {

    private fun getAvailableStorage(): Long {
        val stat = StatFs(context.cacheDir.path)
        return stat.availableBlocksLong * stat.blockSizeLong
    }

    /**
     * Adds 30% headroom, so 1000 bytes of content needs more than 1300 bytes free.
     */
    override fun hasEnoughSpace(estimatedContentSize: Long): Boolean = (estimatedContentSize * 1.3).toLong() < getAvailableStorage()
}
