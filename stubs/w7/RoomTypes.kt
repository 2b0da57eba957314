// Stand-in: Room's runtime classes under their minified package name (w7); each name is the real androidx.room class.
package w7

typealias RoomDatabase = androidx.room.RoomDatabase
typealias x_2 = androidx.room.RoomDatabase
typealias EntityInsertAdapter<T> = androidx.room.EntityInsertAdapter<T>
