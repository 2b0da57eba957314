// Stand-in: the support-database connection under its minified name (i8.a_2), with a() for the database it
// wraps; it is androidx.sqlite.driver's SupportSQLiteConnection.
package i8

typealias a_2 = androidx.sqlite.driver.SupportSQLiteConnection

fun a_2.a(): androidx.sqlite.db.SupportSQLiteDatabase = db
