/*
 * Implements the database class for Room around one table, download_assets, and lazily builds the
 * DAO that reads and writes it. Room opens the file through the delegate from createOpenDelegate:
 * createAllTables builds a fresh file, onValidateSchema compares the live table with the expected
 * columns, and onOpen starts invalidation tracking. The CREATE TABLE statement and the TableInfo
 * entries must describe the same columns, types and nullability, or validation fails on open. No
 * auto migrations or migration specs are declared, and the only type converters requested are
 * those the DAO reports.
 */
package de.ixviren.mobile.database.internal

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.download3.DownloadAssetDao
import app.download3.DownloadAssetDaoImpl
import kotlin.reflect.KClass

@Suppress(names = ["CANNOT_OVERRIDE_INVISIBLE_MEMBER", "INVISIBLE_MEMBER", "CAST_NEVER_SUCCEEDS"])
public class JoynMobileDatabase_Impl : JoynMobileDatabase() {
  /**
   * The DAO is built on the first downloadDao call and then reused, so all callers share one
   * DownloadAssetDaoImpl bound to this database.
   */
  private val _downloadDao: Lazy<DownloadAssetDao> = lazy {
    DownloadAssetDaoImpl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is the schema version and must equal the version in the @Database
    // annotation; the first hash string is also written to room_master_table in createAllTables.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2,
        "fd5f4cb58145bc1f00402326086f4638", "5196e28854a0ed5359f3834f8c1223b7") {
      public override fun createAllTables(connection: SQLiteConnection): Unit {
        // IF NOT EXISTS leaves an existing table untouched. Adding a column here without a
        // matching TableInfo entry below makes validation fail even on a fresh install.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `download_assets` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `localImagePath` TEXT, `type` TEXT NOT NULL, `durationSeconds` INTEGER NOT NULL, `watchProgress` REAL NOT NULL, `state` TEXT NOT NULL, `episodeNumber` INTEGER, `seasonNumber` INTEGER, `parentTitle` TEXT, `insertedAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, `expiresAt` INTEGER NOT NULL, `firstPlayedAt` INTEGER, `ageRating` TEXT NOT NULL, `productPlacement` INTEGER NOT NULL, `mediaId` TEXT NOT NULL, `brandLogoPath` TEXT, `licenseUrl` TEXT, `keySetId` BLOB, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row for this id, so running table creation again
        // overwrites the hash instead of adding a second row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fd5f4cb58145bc1f00402326086f4638')")
      }

      public override fun dropAllTables(connection: SQLiteConnection): Unit {
        // Only the entity table is dropped; room_master_table stays, and its row is later
        // overwritten by the INSERT OR REPLACE above.
        connection.execSQL("DROP TABLE IF EXISTS `download_assets`")
      }

      public override fun onCreate(connection: SQLiteConnection): Unit {
      }

      public override fun onOpen(connection: SQLiteConnection): Unit {
        // Tracking is set up on each open so observers of download_assets hear about writes made
        // through this connection.
        internalInitInvalidationTracker(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection): Unit {
      }

      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        // Runs before any migration; this schema declares no FTS table.
        dropFtsSyncTriggers(connection)
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // The expected schema is rebuilt on every validation, one Column per table column; each
        // map key must equal its name argument for the comparison to line up.
        val _columnsDownloadAssets: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // primaryKeyPosition 1 marks id as the first and only key column, matching PRIMARY
        // KEY(`id`); every other column uses 0, meaning it is not part of the key.
        _columnsDownloadAssets.put("id", TableInfo.Column(
            name = "id",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 1,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsDownloadAssets.put("title", TableInfo.Column(
            name = "title",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        // notNull false matches a column declared without NOT NULL; a mismatch in either direction
        // makes the two tables unequal.
        _columnsDownloadAssets.put("localImagePath", TableInfo.Column(
            name = "localImagePath",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsDownloadAssets.put("type", TableInfo.Column(
            name = "type",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsDownloadAssets.put("durationSeconds", TableInfo.Column(
            name = "durationSeconds",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        // REAL pairs with the REAL type in the CREATE statement; changing either side alone breaks
        // validation.
        _columnsDownloadAssets.put("watchProgress", TableInfo.Column(
            name = "watchProgress",
            type = "REAL",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsDownloadAssets.put("state", TableInfo.Column(
            name = "state",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsDownloadAssets.put("episodeNumber", TableInfo.Column(
            name = "episodeNumber",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsDownloadAssets.put("seasonNumber", TableInfo.Column(
            name = "seasonNumber",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsDownloadAssets.put("parentTitle", TableInfo.Column(
            name = "parentTitle",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsDownloadAssets.put("insertedAt", TableInfo.Column(
            name = "insertedAt",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsDownloadAssets.put("updatedAt", TableInfo.Column(
            name = "updatedAt",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsDownloadAssets.put("expiresAt", TableInfo.Column(
            name = "expiresAt",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsDownloadAssets.put("firstPlayedAt", TableInfo.Column(
            name = "firstPlayedAt",
            type = "INTEGER",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsDownloadAssets.put("ageRating", TableInfo.Column(
            name = "ageRating",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsDownloadAssets.put("productPlacement", TableInfo.Column(
            name = "productPlacement",
            type = "INTEGER",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsDownloadAssets.put("mediaId", TableInfo.Column(
            name = "mediaId",
            type = "TEXT",
            notNull = true,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsDownloadAssets.put("brandLogoPath", TableInfo.Column(
            name = "brandLogoPath",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        _columnsDownloadAssets.put("licenseUrl", TableInfo.Column(
            name = "licenseUrl",
            type = "TEXT",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        // keySetId is the only BLOB column and is nullable, matching `keySetId` BLOB in the CREATE
        // statement.
        _columnsDownloadAssets.put("keySetId", TableInfo.Column(
            name = "keySetId",
            type = "BLOB",
            notNull = false,
            primaryKeyPosition = 0,
            defaultValue = null,
            createdFrom = TableInfo.CREATED_FROM_ENTITY
        ))
        // Both sets stay empty because the table declares no foreign keys or indices; adding
        // either to the CREATE path needs matching entries here.
        val _foreignKeysDownloadAssets: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDownloadAssets: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDownloadAssets: TableInfo = TableInfo("download_assets", _columnsDownloadAssets,
            _foreignKeysDownloadAssets, _indicesDownloadAssets)
        // Reads columns, foreign keys and indices from the open connection, so the check sees what
        // the file holds rather than what the code expects.
        val _existingDownloadAssets: TableInfo = TableInfo.read(connection, "download_assets")
        // Any difference, for example a missing column or a flipped notNull flag, gives an invalid
        // result whose message prints the expected and found tables side by side.
        if (!_infoDownloadAssets.equals(_existingDownloadAssets)) {
          return RoomOpenDelegate.ValidationResult(false,
              """
              |download_assets(de.ixviren.mobile.database.internal.download.DownloadAssetEntity).
              | Expected:
              |""".trimMargin() + _infoDownloadAssets + """
              |
              | Found:
              |""".trimMargin() + _existingDownloadAssets)
        }
        // Reached only when the live table equals the expected one in every column, key and index.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // There are no shadow tables or views, so both maps stay empty and download_assets is the only
    // table watched for changes.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "download_assets")
  }

  public override fun clearAllTables() {
    // The false argument says no table here has foreign keys; only download_assets is emptied,
    // while room_master_table keeps its row.
    super.performClear(false, "download_assets")
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    // Empty because the annotation lists no auto migrations, so Room needs no spec instances.
    val _requiredAutoMigrationSpecs: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _requiredAutoMigrationSpecs
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    // No auto migrations are generated, so any move between versions has to come from migrations
    // supplied elsewhere.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Only the DAO contributes entries, taking the list of converter classes it needs from
    // DownloadAssetDaoImpl.
    _typeConvertersMap.put(DownloadAssetDao::class, DownloadAssetDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Every call returns the same lazily built instance from _downloadDao.
   */
  public override fun downloadDao(): DownloadAssetDao = _downloadDao.value
}
