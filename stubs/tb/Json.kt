// Stand-in for the minified Apollo JSON package (tb): f_2 is the JSON reader and g_2 the JSON writer
// that the generated adapters are handed, with the member names they call (b2/u1/p1 = selectName,
// z/q = rewind, H = nextString, G/v0/w0 = name, I = value(String), t = value(Long)). Each wraps Apollo Kotlin 3's reader or writer, which does the work.
package tb

import com.apollographql.apollo3.api.json.JsonReader as ApolloJsonReader
import com.apollographql.apollo3.api.json.JsonWriter as ApolloJsonWriter

open class f_2(val real: ApolloJsonReader) {
    fun selectName(names: List<String>): Int = real.selectName(names)
    fun b2(names: List<String>): Int = real.selectName(names)
    fun rewind() = real.rewind()
    fun z() = real.rewind()
    fun u1(names: List<String>): Int = real.selectName(names)
    fun p1(names: List<String>): Int = real.selectName(names)
    fun q() = real.rewind()
    fun H(): String? = real.nextString()
    fun skipValue() = real.skipValue()
    fun beginObject(): f_2 = apply { real.beginObject() }
    fun endObject(): f_2 = apply { real.endObject() }
    fun beginArray(): f_2 = apply { real.beginArray() }
    fun endArray(): f_2 = apply { real.endArray() }
    fun hasNext(): Boolean = real.hasNext()
    fun peek(): ApolloJsonReader.Token = real.peek()
    fun nextName(): String = real.nextName()
    fun nextString(): String? = real.nextString()
    fun nextBoolean(): Boolean = real.nextBoolean()
    fun nextInt(): Int = real.nextInt()
    fun nextLong(): Long = real.nextLong()
    fun nextDouble(): Double = real.nextDouble()
    fun nextNull(): Nothing? = real.nextNull()
    fun getPath(): List<Any> = real.getPath()
}

open class g_2(val real: ApolloJsonWriter) {
    fun name(name: String): g_2 = apply { real.name(name) }
    fun G(name: String): g_2 = apply { real.name(name) }
    fun v0(name: String): g_2 = apply { real.name(name) }
    fun w0(name: String): g_2 = apply { real.name(name) }
    fun I(value: String): g_2 = apply { real.value(value) }
    fun t(value: Long): g_2 = apply { real.value(value) }
    fun beginObject(): g_2 = apply { real.beginObject() }
    fun endObject(): g_2 = apply { real.endObject() }
    fun beginArray(): g_2 = apply { real.beginArray() }
    fun endArray(): g_2 = apply { real.endArray() }
    fun value(value: String): g_2 = apply { real.value(value) }
    fun value(value: Boolean): g_2 = apply { real.value(value) }
    fun value(value: Int): g_2 = apply { real.value(value) }
    fun value(value: Long): g_2 = apply { real.value(value) }
    fun value(value: Double): g_2 = apply { real.value(value) }
    fun nullValue(): g_2 = apply { real.nullValue() }
    fun flush() = real.flush()
}

typealias JsonReader = f_2
typealias JsonWriter = g_2
