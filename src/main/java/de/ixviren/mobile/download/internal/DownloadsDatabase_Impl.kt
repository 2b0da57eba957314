/*
 * Room database implementation built around a single table, download_assets. The anonymous d0_2
 * object holds the SQL that creates and drops that table, and a check that compares a hand-built
 * column layout with the one read through the connection. n and z supply the InvalidationTracker
 * and the map from DAO to converters. The DAO itself is created on first request and then shared.
 */
package de.ixviren.mobile.download.internal

import a8.n_2
import androidx.room.InvalidationTracker
import dao.DownloadAssetDao
import kotlin.reflect.KClass
import v7.d0_2

@Suppress("UNCHECKED_CAST", "LocalVariableName")
internal class DownloadsDatabase_Impl : DownloadsDatabase() {
  /**
   * Kotlin's default lazy is synchronized, so the first getDownloadAssetDao call builds a single
   * DownloadAssetDao_Impl, even with concurrent callers, and later calls reuse it.
   */
  private val _daoImpl: Lazy<DownloadAssetDao> = lazy { DownloadAssetDao_Impl(this) }

  /**
   * The first hash literal here is the same value that is written as identity_hash into
   * room_master_table below, so editing one without the other puts them out of step.
   */
  protected override fun o(): d0_2 = object : d0_2(6, "9c73fdf0ba948e891d869feabdd59654",
          "139290f784760ec367caa2e333a36836") {
    override fun a(connection: e8.b_2) {
      // The columns, types and NOT NULL flags here are mirrored by the map built in j. For
      // example, title is TEXT NOT NULL and gets true there, while localImagePath has no NOT NULL
      // and gets false.
      e8.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `download_assets` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `localImagePath` TEXT, `type` TEXT NOT NULL, `durationSeconds` INTEGER NOT NULL, `watchProgress` REAL NOT NULL, `state` TEXT NOT NULL, `episodeNumber` INTEGER, `seasonNumber` INTEGER, `parentTitle` TEXT, `parentId` TEXT, `insertedAt` INTEGER NOT NULL, `expiresAt` INTEGER NOT NULL, `firstPlayedAt` INTEGER, `ageRating` TEXT NOT NULL, `productPlacement` INTEGER NOT NULL, `brandLogoPath` TEXT, `licenseUrl` TEXT, `keySetId` BLOB, PRIMARY KEY(`id`))")
      e8.a_2.a(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
      // INSERT OR REPLACE with the fixed id 42 keeps a single row, so running this again only
      // overwrites the stored hash.
      e8.a_2.a(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9c73fdf0ba948e891d869feabdd59654')")
    }

    override fun b(connection: e8.b_2) {
      // Only download_assets is dropped; room_master_table is left in place.
      e8.a_2.a(connection, "DROP TABLE IF EXISTS `download_assets`")
    }

    override fun f(connection: e8.b_2) {
    }

    override fun g(connection: e8.b_2) {
      this@DownloadsDatabase_Impl.L(connection)
    }

    override fun h(connection: e8.b_2) {
    }

    override fun i(connection: e8.b_2) {
      a8.b_2.a(connection)
    }

    // Builds the expected description of download_assets and compares it with the one obtained
    // from the connection. When they differ, it returns false with a message listing both
    // descriptions under Expected and Found; otherwise it returns true with no message.
    override fun j(connection: e8.b_2): d0_2.a_2 {
      val _columnsDownloadAssets: MutableMap<String, n_2.a_2> = mutableMapOf()
      // In each entry the boolean follows the column's NOT NULL flag in the CREATE statement, and
      // the next number is its primary-key position: id alone gets 1, and every other column gets
      // 0.
      _columnsDownloadAssets.put("id", n_2.a_2("id", "TEXT", true, 1, null, 1))
      _columnsDownloadAssets.put("title", n_2.a_2("title", "TEXT", true, 0, null, 1))
      _columnsDownloadAssets.put("localImagePath", n_2.a_2("localImagePath", "TEXT",
          false, 0, null, 1))
      _columnsDownloadAssets.put("type", n_2.a_2("type", "TEXT", true, 0, null, 1))
      _columnsDownloadAssets.put("durationSeconds", n_2.a_2("durationSeconds", "INTEGER",
          true, 0, null, 1))
      _columnsDownloadAssets.put("watchProgress", n_2.a_2("watchProgress", "REAL", true, 0,
          null, 1))
      _columnsDownloadAssets.put("state", n_2.a_2("state", "TEXT", true, 0, null, 1))
      _columnsDownloadAssets.put("episodeNumber", n_2.a_2("episodeNumber", "INTEGER", false,
          0, null, 1))
      _columnsDownloadAssets.put("seasonNumber", n_2.a_2("seasonNumber", "INTEGER", false,
          0, null, 1))
      _columnsDownloadAssets.put("parentTitle", n_2.a_2("parentTitle", "TEXT", false, 0,
          null, 1))
      _columnsDownloadAssets.put("parentId", n_2.a_2("parentId", "TEXT", false, 0, null, 1))
      _columnsDownloadAssets.put("insertedAt", n_2.a_2("insertedAt", "INTEGER", true, 0,
          null, 1))
      _columnsDownloadAssets.put("expiresAt", n_2.a_2("expiresAt", "INTEGER", true, 0, null, 1))
      _columnsDownloadAssets.put("firstPlayedAt", n_2.a_2("firstPlayedAt", "INTEGER", false,
          0, null, 1))
      _columnsDownloadAssets.put("ageRating", n_2.a_2("ageRating", "TEXT", true, 0, null, 1))
      _columnsDownloadAssets.put("productPlacement", n_2.a_2("productPlacement", "INTEGER",
          true, 0, null, 1))
      _columnsDownloadAssets.put("brandLogoPath", n_2.a_2("brandLogoPath", "TEXT", false, 0,
          null, 1))
      _columnsDownloadAssets.put("licenseUrl", n_2.a_2("licenseUrl", "TEXT", false, 0, null, 1))
      _columnsDownloadAssets.put("keySetId", n_2.a_2("keySetId", "BLOB", false, 0, null, 1))
      // Both sets stay empty, which matches the CREATE statement, since it declares no foreign
      // keys or indices.
      val _foreignKeysDownloadAssets: MutableSet<n_2.c_2> = mutableSetOf()
      val _indicesDownloadAssets: MutableSet<n_2.d_2> = mutableSetOf()
      val _infoDownloadAssets: n_2 = n_2("download_assets", _columnsDownloadAssets,
          _foreignKeysDownloadAssets, _indicesDownloadAssets)
      val _existingDownloadAssets: n_2 = n_2.e.a(connection, "download_assets")
      if (!_infoDownloadAssets.equals(_existingDownloadAssets)) {
        return d0_2.a_2(false,
            """
            |download_assets(de.ixviren.mobile.download.internal.DownloadAssetEntity).
            | Expected:
            |""".trimMargin() + _infoDownloadAssets + """
            |
            | Found:
            |""".trimMargin() + _existingDownloadAssets)
      }
      return d0_2.a_2(true, null)
    }
  }

  /**
   * There are no shadow tables or views, so the tracker gets two empty maps and watches only
   * download_assets.
   */
  protected override fun n(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "download_assets")
  }

  /**
   * Only DownloadAssetDao is registered, paired with the converter classes its implementation
   * reports as required.
   */
  protected override fun z(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(DownloadAssetDao::class, DownloadAssetDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns a new empty list whatever specs are passed in, and x below likewise returns an empty
   * set.
   */
  public override fun k(autoMigrationSpecs: Map<KClass<out y7.a_2>,
      y7.a_2>): List<y7.b_2> = mutableListOf()

  public override fun x(): Set<KClass<out y7.a_2>> = mutableSetOf()

  public override fun getDownloadAssetDao(): DownloadAssetDao = _daoImpl.value
}
