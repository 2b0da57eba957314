/*
 * Exposes public top-level database entry points, each of which forwards its arguments unchanged
 * to an internal implementation function and returns that function's result, so callers depend
 * only on these signatures.
 */
package app.db.fts

import android.database.Cursor
import android.os.CancellationSignal
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteQuery
import java.io.File
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import androidx.room.RoomDatabase

/**
 * Removes every trigger whose name starts with room_fts_content_sync_ from the connection's
 * database.
 */
fun dropFtsSyncTriggers(connection: SQLiteConnection) {
    dropFtsSyncTriggersOnConnection(connection)
}

/**
 * Kept for callers still holding a SupportSQLiteDatabase; new code should pass a SQLiteConnection
 * instead.
 */
@Deprecated("Replaced by dropFtsSyncTriggers(connection: SQLiteConnection)")
fun dropFtsSyncTriggers(db: SupportSQLiteDatabase) {
    dropFtsSyncTriggersDeprecated(db)
}

suspend fun getCoroutineContext(db: RoomDatabase, inTransaction: Boolean): CoroutineContext {
    return getCoroutineContextImpl(db, inTransaction)
}

fun <R> performBlocking(
    db: RoomDatabase,
    isReadOnly: Boolean,
    inTransaction: Boolean,
    block: (SQLiteConnection) -> R,
): R {
    return performBlockingImpl(db, isReadOnly, inTransaction, block)
}

suspend fun <R> performSuspending(
    db: RoomDatabase,
    isReadOnly: Boolean,
    inTransaction: Boolean,
    block: (SQLiteConnection) -> R,
): R {
    return performSuspendingImpl(db, isReadOnly, inTransaction, block)
}

fun query(db: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean, signal: CancellationSignal?): Cursor {
    return queryImpl(db, query, maybeCopy, signal)
}

@Throws(IOException::class)
fun readVersion(file: File): Int {
    return readVersionImpl(file)
}
