package app.db.fts

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.asCoroutineDispatcher

// The database work behind FtsDatabaseUtils, handed on to Room's own utilities.

internal fun dropFtsSyncTriggersDeprecated(db: SupportSQLiteDatabase) =
    androidx.room.util.dropFtsSyncTriggers(db)

// Room keeps its own version of this internal: a transaction runs in the open transaction's context, any
// other work on the database's query executor.
internal suspend fun getCoroutineContextImpl(db: RoomDatabase, inTransaction: Boolean): CoroutineContext =
    db.suspendingTransactionContext.get()?.takeIf { inTransaction } ?: db.queryExecutor.asCoroutineDispatcher()

internal fun <R> performBlockingImpl(
    db: RoomDatabase,
    isReadOnly: Boolean,
    inTransaction: Boolean,
    block: (SQLiteConnection) -> R,
): R = androidx.room.util.performBlocking(db, isReadOnly, inTransaction, block)

internal suspend fun <R> performSuspendingImpl(
    db: RoomDatabase,
    isReadOnly: Boolean,
    inTransaction: Boolean,
    block: (SQLiteConnection) -> R,
): R = androidx.room.util.performSuspending(db, isReadOnly, inTransaction, block)

internal fun queryImpl(db: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean, signal: CancellationSignal?): Cursor =
    androidx.room.util.query(db, query, maybeCopy, signal)

internal fun readVersionImpl(file: File): Int = androidx.room.util.readVersion(file)
