/*
 * Stores downloaded media assets in the download_assets table of a RoomDatabase and reads them
 * back. Writes go through an insert adapter that maps each entity field to one of twenty
 * positional parameters, and getAll maps each result row back into a DownloadAssetEntity, so the
 * two mappings must cover the same columns. Enum-like fields and the key set id pass through one
 * shared DownloadConverters instance in both directions. The update and delete methods each
 * prepare their own statement keyed by id and close it in a finally block, while getAll returns a
 * Flow tied to the download_assets table.
 */
package app.download3

import app.download.KeySetId
import androidx.room.util.getColumnIndexOrThrow
import app.db.fts.performSuspending
import de.ixviren.domain.asset.MediaAgeRating
import download.storage.DownloadConverters
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow

@Suppress("CAST_NEVER_SUCCEEDS", "NAME_SHADOWING", "PARAMETER_NAME_CHANGED_ON_OVERRIDE", "REDUNDANT_ELSE_IN_WHEN", "SUSPICIOUS_VARIABLE", "UNCHECKED_CAST", "UNNECESSARY_SAFE_CALL", "UNNECESSARY_NOT_NULL_ASSERTION", "USELESS_CAST", "RedundantNullableReturnType")
internal class DownloadAssetDaoImpl(
  private val __db: RoomDatabase,
) : DownloadAssetDao {
  /**
   * One converter instance serves both the bind and read paths, so the text or bytes produced by
   * fromType, fromState, fromAgeRating and fromKeySetId must be what the matching to* methods
   * accept when getAll reads the row back.
   */
  private val converters: DownloadConverters = DownloadConverters()

  /**
   * Holds the INSERT SQL and the field-to-parameter mapping that insert uses on each call.
   */
  private val __insertAdapterOfDownloadAssetEntity: EntityInsertAdapter<DownloadAssetEntity> =
      object : EntityInsertAdapter<DownloadAssetEntity>() {
    // INSERT OR REPLACE is SQLite's conflict clause: a row that would break a unique constraint
    // replaces the existing row instead of failing, so inserting an entity whose id already exists
    // overwrites every column, including watchProgress and firstPlayedAt, with the entity's
    // values.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `download_assets` (`id`,`title`,`localImagePath`,`type`,`durationSeconds`,`watchProgress`,`state`,`episodeNumber`,`seasonNumber`,`parentTitle`,`insertedAt`,`updatedAt`,`expiresAt`,`firstPlayedAt`,`ageRating`,`productPlacement`,`mediaId`,`brandLogoPath`,`licenseUrl`,`keySetId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Parameter indexes start at 1 and follow the column list in createQuery exactly, so adding or
    // reordering a column means changing the SQL and these indexes together. Each nullable field
    // is checked first and bound as SQL NULL when absent.
    protected override fun bind(statement: SQLiteStatement, entity: DownloadAssetEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.title)
      val _tmpLocalImagePath: String? = entity.localImagePath
      if (_tmpLocalImagePath == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpLocalImagePath)
      }
      // type, state and ageRating are written as text through the converters with no null branch,
      // and getAll reads them with getText and no null check.
      statement.bindText(4, converters.fromType(entity.type))
      statement.bindLong(5, entity.durationSeconds.toLong())
      // watchProgress is widened from Float to Double here and narrowed back with toFloat in
      // getAll.
      statement.bindDouble(6, entity.watchProgress.toDouble())
      statement.bindText(7, converters.fromState(entity.state))
      val _tmpEpisodeNumber: Int? = entity.episodeNumber
      if (_tmpEpisodeNumber == null) {
        statement.bindNull(8)
      } else {
        statement.bindLong(8, _tmpEpisodeNumber.toLong())
      }
      val _tmpSeasonNumber: Int? = entity.seasonNumber
      if (_tmpSeasonNumber == null) {
        statement.bindNull(9)
      } else {
        statement.bindLong(9, _tmpSeasonNumber.toLong())
      }
      val _tmpParentTitle: String? = entity.parentTitle
      if (_tmpParentTitle == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpParentTitle)
      }
      statement.bindLong(11, entity.insertedAt)
      statement.bindLong(12, entity.updatedAt)
      statement.bindLong(13, entity.expiresAt)
      val _tmpFirstPlayedAt: Long? = entity.firstPlayedAt
      if (_tmpFirstPlayedAt == null) {
        statement.bindNull(14)
      } else {
        statement.bindLong(14, _tmpFirstPlayedAt)
      }
      statement.bindText(15, converters.fromAgeRating(entity.ageRating))
      // The boolean is stored as an integer flag: true becomes 1 and false becomes 0.
      val _tmp: Int = if (entity.productPlacement) 1 else 0
      statement.bindLong(16, _tmp.toLong())
      statement.bindText(17, entity.mediaId)
      val _tmpBrandLogoPath: String? = entity.brandLogoPath
      if (_tmpBrandLogoPath == null) {
        statement.bindNull(18)
      } else {
        statement.bindText(18, _tmpBrandLogoPath)
      }
      val _tmpLicenseUrl: String? = entity.licenseUrl
      if (_tmpLicenseUrl == null) {
        statement.bindNull(19)
      } else {
        statement.bindText(19, _tmpLicenseUrl)
      }
      val _tmp_1: KeySetId? = entity.keySetId
      // The converter is called only for a non-null key set id, so a missing id is stored as NULL
      // and never reaches fromKeySetId.
      val _tmp_2: ByteArray? = if (_tmp_1 == null) null else converters.fromKeySetId(_tmp_1)
      if (_tmp_2 == null) {
        statement.bindNull(20)
      } else {
        statement.bindBlob(20, _tmp_2)
      }
    }
  }

  /**
   * Passes a connection obtained through performSuspending to the adapter, which prepares the
   * INSERT and calls bind with this entity.
   */
  public override suspend fun insert(entity: DownloadAssetEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfDownloadAssetEntity.insert(_connection, entity)
  }

  public override fun getAll(): Flow<List<DownloadAssetEntity>> {
    // Rows come newest first: rows with insertedAt 300, 100 and 200 come back as 300, 200, 100.
    val _sql: String = "SELECT * FROM download_assets ORDER BY insertedAt DESC"
    // createFlow watches the download_assets table, so the query runs again and emits a fresh list
    // whenever that table changes through this database, including through insert, the update
    // methods and delete below.
    return createFlow(__db, false, arrayOf("download_assets")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indexes are looked up by name once per query run, not once per row, so the column
        // order of SELECT * does not matter. A column missing from the table throws here before
        // any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfLocalImagePath: Int = getColumnIndexOrThrow(_stmt, "localImagePath")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfDurationSeconds: Int = getColumnIndexOrThrow(_stmt, "durationSeconds")
        val _columnIndexOfWatchProgress: Int = getColumnIndexOrThrow(_stmt, "watchProgress")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfEpisodeNumber: Int = getColumnIndexOrThrow(_stmt, "episodeNumber")
        val _columnIndexOfSeasonNumber: Int = getColumnIndexOrThrow(_stmt, "seasonNumber")
        val _columnIndexOfParentTitle: Int = getColumnIndexOrThrow(_stmt, "parentTitle")
        val _columnIndexOfInsertedAt: Int = getColumnIndexOrThrow(_stmt, "insertedAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfExpiresAt: Int = getColumnIndexOrThrow(_stmt, "expiresAt")
        val _columnIndexOfFirstPlayedAt: Int = getColumnIndexOrThrow(_stmt, "firstPlayedAt")
        val _columnIndexOfAgeRating: Int = getColumnIndexOrThrow(_stmt, "ageRating")
        val _columnIndexOfProductPlacement: Int = getColumnIndexOrThrow(_stmt, "productPlacement")
        val _columnIndexOfMediaId: Int = getColumnIndexOrThrow(_stmt, "mediaId")
        val _columnIndexOfBrandLogoPath: Int = getColumnIndexOrThrow(_stmt, "brandLogoPath")
        val _columnIndexOfLicenseUrl: Int = getColumnIndexOrThrow(_stmt, "licenseUrl")
        val _columnIndexOfKeySetId: Int = getColumnIndexOrThrow(_stmt, "keySetId")
        // An empty table yields an empty list, not null.
        val _result: MutableList<DownloadAssetEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DownloadAssetEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpLocalImagePath: String?
          if (_stmt.isNull(_columnIndexOfLocalImagePath)) {
            _tmpLocalImagePath = null
          } else {
            _tmpLocalImagePath = _stmt.getText(_columnIndexOfLocalImagePath)
          }
          val _tmpType: EntityType
          _tmpType = converters.toType(_stmt.getText(_columnIndexOfType))
          val _tmpDurationSeconds: Int
          // The stored Long is narrowed with toInt, which keeps only the low 32 bits; values
          // written by insert fit because they started as an Int.
          _tmpDurationSeconds = _stmt.getLong(_columnIndexOfDurationSeconds).toInt()
          val _tmpWatchProgress: Float
          _tmpWatchProgress = _stmt.getDouble(_columnIndexOfWatchProgress).toFloat()
          val _tmpState: DownloadState
          _tmpState = converters.toState(_stmt.getText(_columnIndexOfState))
          val _tmpEpisodeNumber: Int?
          if (_stmt.isNull(_columnIndexOfEpisodeNumber)) {
            _tmpEpisodeNumber = null
          } else {
            _tmpEpisodeNumber = _stmt.getLong(_columnIndexOfEpisodeNumber).toInt()
          }
          val _tmpSeasonNumber: Int?
          if (_stmt.isNull(_columnIndexOfSeasonNumber)) {
            _tmpSeasonNumber = null
          } else {
            _tmpSeasonNumber = _stmt.getLong(_columnIndexOfSeasonNumber).toInt()
          }
          val _tmpParentTitle: String?
          if (_stmt.isNull(_columnIndexOfParentTitle)) {
            _tmpParentTitle = null
          } else {
            _tmpParentTitle = _stmt.getText(_columnIndexOfParentTitle)
          }
          val _tmpInsertedAt: Long
          _tmpInsertedAt = _stmt.getLong(_columnIndexOfInsertedAt)
          val _tmpUpdatedAt: Long
          _tmpUpdatedAt = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpExpiresAt: Long
          _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
          val _tmpFirstPlayedAt: Long?
          if (_stmt.isNull(_columnIndexOfFirstPlayedAt)) {
            _tmpFirstPlayedAt = null
          } else {
            _tmpFirstPlayedAt = _stmt.getLong(_columnIndexOfFirstPlayedAt)
          }
          val _tmpAgeRating: MediaAgeRating
          _tmpAgeRating = converters.toAgeRating(_stmt.getText(_columnIndexOfAgeRating))
          val _tmpProductPlacement: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfProductPlacement).toInt()
          // Any non-zero value reads as true, so a stored 1 gives true and 0 gives false.
          _tmpProductPlacement = _tmp != 0
          val _tmpMediaId: String
          _tmpMediaId = _stmt.getText(_columnIndexOfMediaId)
          val _tmpBrandLogoPath: String?
          if (_stmt.isNull(_columnIndexOfBrandLogoPath)) {
            _tmpBrandLogoPath = null
          } else {
            _tmpBrandLogoPath = _stmt.getText(_columnIndexOfBrandLogoPath)
          }
          val _tmpLicenseUrl: String?
          if (_stmt.isNull(_columnIndexOfLicenseUrl)) {
            _tmpLicenseUrl = null
          } else {
            _tmpLicenseUrl = _stmt.getText(_columnIndexOfLicenseUrl)
          }
          val _tmpKeySetId: KeySetId?
          val _tmp_1: ByteArray?
          if (_stmt.isNull(_columnIndexOfKeySetId)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getBlob(_columnIndexOfKeySetId)
          }
          // A NULL blob skips the converter and yields a null key set id, matching the null check
          // in bind.
          _tmpKeySetId = if (_tmp_1 == null) null else converters.toKeySetId(_tmp_1)
          // The constructor arguments are positional, so their order must match
          // DownloadAssetEntity's parameter list.
          _item = DownloadAssetEntity(_tmpId,_tmpTitle,_tmpLocalImagePath,_tmpType,_tmpDurationSeconds,_tmpWatchProgress,_tmpState,_tmpEpisodeNumber,_tmpSeasonNumber,_tmpParentTitle,_tmpInsertedAt,_tmpUpdatedAt,_tmpExpiresAt,_tmpFirstPlayedAt,_tmpAgeRating,_tmpProductPlacement,_tmpMediaId,_tmpBrandLogoPath,_tmpLicenseUrl,_tmpKeySetId)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or a converter
        // throws partway through.
        _stmt.close()
      }
    }
  }

  /**
   * Changes only the watchProgress of the row with this id. If no row matches, step changes
   * nothing and raises no error. Like the other update methods here, it leaves updatedAt
   * untouched.
   */
  public override suspend fun updateWatchProgress(id: String, watchProgress: Float): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE download_assets SET watchProgress = ? WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // Progress is widened to Double so the column holds the same kind of value as insert writes.
      _stmt.bindDouble(_argIndex, watchProgress.toDouble())
      _argIndex = 2
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override suspend fun updateState(id: String, state: DownloadState): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE download_assets SET state = ? WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The state goes through the same fromState conversion as insert, so toState in getAll can
      // read it back.
      _stmt.bindText(_argIndex, converters.fromState(state))
      _argIndex = 2
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deleting an id that is not present affects no rows and does not throw.
   */
  public override suspend fun delete(id: String): Unit = performSuspending(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM download_assets WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Sets firstPlayedAt and expiresAt in one UPDATE statement, which SQLite applies as a unit, so
   * no reader sees one value changed without the other.
   */
  public override suspend fun updatePlayback(
    id: String,
    firstPlayedAt: Long,
    expiresAt: Long,
  ): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE download_assets SET firstPlayedAt = ?, expiresAt = ? WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, firstPlayedAt)
      _argIndex = 2
      _stmt.bindLong(_argIndex, expiresAt)
      _argIndex = 3
      _stmt.bindText(_argIndex, id)
      // step runs the update once. Because the statement has no result rows, its return value is
      // not used.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list because this DAO creates its converters in its own field instead of
     * receiving them from outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
