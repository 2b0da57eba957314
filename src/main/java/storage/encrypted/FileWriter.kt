package storage.encrypted

import java.io.File

/** Writes data of type [T] to a file, appending or replacing; false when it can't. */
interface FileWriter<T> {
    fun writeFile(file: File, data: T, append: Boolean): Boolean
}
