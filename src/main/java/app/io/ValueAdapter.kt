/*
 * Defines how a value of type T is read from and written to okio streams.
 */
package app.io

import java.io.IOException
import okio.BufferedSink
import okio.BufferedSource

interface ValueAdapter<T> {

    suspend fun readFrom(source: BufferedSource): T
    @Throws(IOException::class)
    suspend fun writeTo(t: T, sink: BufferedSink)

    /**
     * Supplies the value to use when nothing has been read.
     */
    fun defaultValue(): T
}
