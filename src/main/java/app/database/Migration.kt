package app.database

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import i8.a
import androidx.sqlite.driver.SupportSQLiteConnection

/**
 * Base class for a database migration.
 *
 * Each migration can move from [startVersion] to [endVersion]
 */
abstract class Migration(
    @JvmField public val startVersion: Int,
    @JvmField public val endVersion: Int
) {

    /**
     * Applies this migration to the given `database`.
     *
     * This function is called in a different way depending on whether or not a
     * [SQLiteDriver] is used to open the connection: When a driver is present,
     * migrations must override [migrateConnection].
     * Otherwise, this function must be overridden.
     *
     * @param db The database.
     */
    public open fun migrateDatabase(db: SupportSQLiteDatabase): Unit =
        throw NotImplementedError(
            "Migration functionality with a " +
                    "SupportSQLiteDatabase (without a provided SQLiteDriver) requires overriding " +
                    "the migrate(SupportSQLiteDatabase) function."
        )

    /**
     * With a driver, a connection of type SupportSQLiteConnection is routed to migrateDatabase using connection.a().
     * Any other connection type needs this method overridden.
     */
    public open fun migrateConnection(connection: SQLiteConnection) {
        if (connection is SupportSQLiteConnection) {
            migrateDatabase(connection.a())
        } else {
            // Reached only when this method is not overridden and the connection is not an SupportSQLiteConnection.
            throw NotImplementedError(
                "Migration functionality with a provided SQLiteDriver " +
                        "requires overriding the migrate(SQLiteConnection) function."
            )
        }
    }

}
