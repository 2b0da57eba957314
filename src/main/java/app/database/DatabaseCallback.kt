package app.database

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Hook that receives the database. The default implementation does nothing.
 */
interface DatabaseCallback {
    /**
     * @param db The database.
     */
    fun onCreate(db: SupportSQLiteDatabase) {}
}
