package download.storage

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migration of the download database from version 1 to version 2.
 *
 * Changes in V2:
 * - Added `mediaId` column (NOT NULL, filled with '' for existing rows)
 *
 * The table is rebuilt:
 * 1. Create a new temporary table with updated schema
 * 2. Copy data from old table to new table
 * 3. Drop old table
 * 4. Rename new table to original name
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    // The table is rebuilt rather than altered because SQLite's ADD COLUMN on a NOT NULL column
    // demands a DEFAULT. That DEFAULT would then differ from the schema Room validates after
    // migrating. Columns, types and nullability here must match the entity exactly, or opening the
    // database fails. Every existing row gets mediaId '' rather than a real id. The new table must
    // be fully filled before the old one is dropped, or rows are lost.
    override fun migrate(db: SupportSQLiteDatabase) {
        // Step 1: Create new table with correct schema (version 2)
        db.execSQL("""
            CREATE TABLE IF NOT EXISTS `download_assets_new` (
                `id` TEXT NOT NULL,
                `title` TEXT NOT NULL,
                `localImagePath` TEXT,
                `type` TEXT NOT NULL,
                `durationSeconds` INTEGER NOT NULL,
                `watchProgress` REAL NOT NULL,
                `state` TEXT NOT NULL,
                `episodeNumber` INTEGER,
                `seasonNumber` INTEGER,
                `parentTitle` TEXT,
                `insertedAt` INTEGER NOT NULL,
                `updatedAt` INTEGER NOT NULL,
                `expiresAt` INTEGER NOT NULL,
                `firstPlayedAt` INTEGER,
                `ageRating` TEXT NOT NULL,
                `productPlacement` INTEGER NOT NULL,
                `mediaId` TEXT NOT NULL,
                `brandLogoPath` TEXT,
                `licenseUrl` TEXT,
                `keySetId` BLOB,
                PRIMARY KEY(`id`)
            )
        """.trimIndent())

        // Step 2: Copy data from old table to new table
        db.execSQL("""
            INSERT INTO `download_assets_new` (
                `id`, `title`, `localImagePath`, `type`, `durationSeconds`, `watchProgress`,
                `state`, `episodeNumber`, `seasonNumber`, `parentTitle`, `insertedAt`,
                `updatedAt`, `expiresAt`, `firstPlayedAt`, `ageRating`, `productPlacement`,
                `mediaId`, `brandLogoPath`, `licenseUrl`, `keySetId`
            )
            SELECT 
                `id`, `title`, `localImagePath`, `type`, `durationSeconds`, `watchProgress`,
                `state`, `episodeNumber`, `seasonNumber`, `parentTitle`, `insertedAt`,
                `updatedAt`, `expiresAt`, `firstPlayedAt`, `ageRating`, `productPlacement`,
                '', `brandLogoPath`, `licenseUrl`, `keySetId`
            FROM `download_assets`
        """.trimIndent())

        // Step 3: Drop old table
        db.execSQL("DROP TABLE `download_assets`")

        // Step 4: Rename new table to original name
        db.execSQL("ALTER TABLE `download_assets_new` RENAME TO `download_assets`")
    }
}
