/*
 * Builds the Room database stored as joyn_mobile.db, with the migration from version 1 to 2
 * registered, and exposes its download DAO; each provideDatabase call builds a new instance.
 */
package download.storage

import android.content.Context
import androidx.room.Room
import app.download3.DownloadAssetDao
import de.ixviren.mobile.database.internal.JoynMobileDatabase

object DatabaseProvider2 {

    fun provideDatabase(context: Context): JoynMobileDatabase {
        return Room.databaseBuilder(
            context,
            JoynMobileDatabase::class.java,
            "joyn_mobile.db"
        )
            // Add the migration to Room database builder
            .addMigrations(MIGRATION_1_2)
            .build()
    }

    class DaoProvider {

        fun provideDownloadDao(database: JoynMobileDatabase): DownloadAssetDao {
            return database.downloadDao()
        }
    }
}
