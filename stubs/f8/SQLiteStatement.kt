// Stand-in: the SQLite driver's statement under its minified package name (f8); it is androidx.sqlite's.
package f8

typealias SQLiteStatement = androidx.sqlite.SQLiteStatement
