/*
 * Declares a Room database at schema version 2 holding only DownloadAssetEntity, with its DAO
 * exposed through downloadDao and its schema exported.
 */
package de.ixviren.mobile.database.internal

import androidx.room.Database
import androidx.room.RoomDatabase
import app.download3.DownloadAssetEntity
import app.download3.DownloadAssetDao

@Database(
    entities = [DownloadAssetEntity::class],
    version = 2,
    exportSchema = true,
    autoMigrations = [],
)
abstract class JoynMobileDatabase : RoomDatabase() {
    abstract fun downloadDao(): DownloadAssetDao
}
