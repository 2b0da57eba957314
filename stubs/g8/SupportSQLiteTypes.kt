// Stand-in: the support SQLite database and query under their minified names (g8.c_2, g8.f_2); they are
// androidx.sqlite.db's.
package g8

typealias c_2 = androidx.sqlite.db.SupportSQLiteDatabase
typealias f_2 = androidx.sqlite.db.SupportSQLiteQuery
