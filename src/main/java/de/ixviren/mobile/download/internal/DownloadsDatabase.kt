/*
 * An abstract x_2 subclass whose only member hands out the DownloadAssetDao.
 */
package de.ixviren.mobile.download.internal

import dao.DownloadAssetDao
import v7.x_2

abstract class DownloadsDatabase : x_2() {
    abstract fun getDownloadAssetDao(): DownloadAssetDao
}
