// Stand-in: a() under its minified name, for the database that androidx.sqlite.driver's
// SupportSQLiteConnection wraps.
package i8

import androidx.sqlite.driver.SupportSQLiteConnection

fun SupportSQLiteConnection.a(): androidx.sqlite.db.SupportSQLiteDatabase = db
