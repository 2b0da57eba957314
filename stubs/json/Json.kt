// Stand-in: the app's JSON reader and writer (tb.f_2, tb.g_2) under the json package names; the
// buffered reader/writer are Apollo Kotlin 3's map reader and writer.
package json

import com.apollographql.apollo3.api.json.writeAny

typealias JsonReader = tb.f_2
typealias JsonWriter = tb.g_2
typealias JsonWriter2 = tb.g_2

object BufferedJsonReader {
    /** Reads the whole next value into memory and returns a reader over that copy. */
    fun buffer(reader: tb.f_2): tb.f_2 =
        tb.f_2(with(com.apollographql.apollo3.api.json.MapJsonReader) { reader.real.buffer() })
}

/** A writer that keeps what is written as maps and lists; root() returns the written value. */
class BufferedJsonWriter private constructor(private val map: com.apollographql.apollo3.api.json.MapJsonWriter) : tb.g_2(map) {
    constructor() : this(com.apollographql.apollo3.api.json.MapJsonWriter())
    fun root(): Any? = map.root()
}

/** Writes a value made of maps, lists and scalars, as a BufferedJsonWriter holds it. */
fun writeValue(writer: tb.g_2, value: Any?) = writer.real.writeAny(value)

